/*
 * Abstract generic subclass of BaseTask that adds no members.
 */
package com;

public abstract class BaseTypedTask<T> extends BaseTask<T> {
}
