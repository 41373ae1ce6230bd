package com.facebook.ads;

/**
 * Adds no members to q.
 */
public interface p extends q {
}
