package com;

/**
 * A load request that can be started, paused, cleared and compared with another request.
 */
public interface Request {
  void begin();

  void clear();

  void pause();

  boolean isEquivalentTo(Request other);

  boolean isRunning();

  boolean isComplete();

  boolean isCancelled();

  boolean isResourceSet();

  boolean recycle();
}
