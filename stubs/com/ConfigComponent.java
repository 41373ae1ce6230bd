// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

/** The SDK's settings: whether this is the main process, and the SDK version. */
public class ConfigComponent {
    public boolean enabled = true;
    public long version = 16250;

    public boolean isEnabled() {
        return enabled;
    }

    public long loadVersion() {
        return version;
    }
}
