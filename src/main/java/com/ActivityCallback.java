/*
 * Marker interface that adds nothing to AppCompatCallback.
 */
package com;

import androidx.appcompat.app.AppCompatCallback;

public interface ActivityCallback extends AppCompatCallback {
}
