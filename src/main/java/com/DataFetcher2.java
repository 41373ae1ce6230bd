/*
 * An interface with no members; implementing it commits a class to nothing.
 */
package com;

public interface DataFetcher2 {
}
