/*
 * Marker type for a pending permission request; it declares no methods.
 */
package com;

public interface PermissionRequest {
}
