/*
 * Filter base whose accept always throws and cannot be overridden.
 */
package com;

public abstract class UnsupportedOperationFilter<T> implements ItemFilter<T> {

  @Override
  public final boolean accept(T value) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
