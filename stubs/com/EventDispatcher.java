// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

import android.os.Bundle;

public interface EventDispatcher {
    void logEvent(String tag, String action, long timestamp, Bundle extras, boolean silent,
                  boolean foreground, boolean internal, String source);
}
