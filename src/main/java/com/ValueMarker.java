package com;

/**
 * Marker interface with a value type parameter.
 */
public interface ValueMarker<T> { }
