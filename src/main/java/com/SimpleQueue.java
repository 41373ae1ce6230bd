package com;

/** A queue of items that can be offered, taken, cleared and checked for emptiness. */
public interface SimpleQueue<T> {
  /**
   * The result tells whether the queue took the value.
   */
  boolean offer(T value);

  /**
   * May throw a checked Exception, which callers must handle.
   */
  T poll() throws Exception;

  void clear();

  boolean isEmpty();
}
