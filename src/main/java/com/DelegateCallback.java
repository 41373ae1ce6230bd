/*
 * An empty interface with no methods, so implementing it adds no obligations.
 */
package com;

public interface DelegateCallback {
}
