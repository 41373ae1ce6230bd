/*
 * Resource change listener under another name, adding no methods.
 */
package com;

public interface ResourceObserver extends ResourceChangeListener {
}
