// Stand-in for Play Services internals (Play Services is not available here).
package com.google.android.gms.common.api;

/** An OAuth scope, compared by its name. */
public final class Scope {
    public final String uri;

    public Scope(String uri) {
        // No empty-name check here, unlike Play Services, which throws.
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && uri.equals(((Scope) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
