/*
 * Declares a type parameter T but no methods, so implementing it adds only a type.
 */
package com;

public interface Loadable<T> {
}
