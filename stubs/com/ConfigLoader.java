// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

/** Loads the SDK's remote configuration; none can be had, so it is ready at once. */
public class ConfigLoader {
    public boolean ready;
    public boolean pending;
    public final AdLoaderCore core;

    public ConfigLoader(AdLoaderCore core) {
        this.core = core;
    }

    public void load() {
        ready = true;
        if (pending) {
            pending = false;
            core.proceedLoad();
        }
    }
}
