/*
 * Declares no members of its own and only extends e.
 */
package com.facebook.ads;

public abstract interface y
  extends e {}
