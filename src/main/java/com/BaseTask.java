/*
 * An empty abstract generic base; T is declared but no member uses it.
 */
package com;

public abstract class BaseTask<T> {
}
