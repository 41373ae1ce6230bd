package com;

/**
 * Marker interface with a result type parameter.
 * @param <R> the result value type
 */
public interface TypedMarker<R> { }
