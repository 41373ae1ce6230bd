package com;

/** A queue of items that can be offered, taken, cleared and checked for emptiness. */
public interface br1<T> {
  boolean b(T value);

  /**
   * May throw a checked Exception, which callers must handle.
   */
  T c() throws Exception;

  void clear();

  boolean isEmpty();
}
