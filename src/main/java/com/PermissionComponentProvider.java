/*
 * Exposes a component object; PermissionComponentImpl returns itself.
 */
package com;

public interface PermissionComponentProvider {
    Object getComponent();
}
