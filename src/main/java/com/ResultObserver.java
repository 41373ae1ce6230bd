/*
 * Observer of plain Objects that adds no methods of its own.
 */
package com;

public interface ResultObserver extends Observer<Object> {
}
