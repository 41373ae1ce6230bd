/*
 * Empty generic class with a single type parameter and no members.
 */
package com;

public class BaseBuilder<T> {
}
