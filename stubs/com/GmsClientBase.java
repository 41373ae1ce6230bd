// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class GmsClientBase implements GmsApi.Client {
    public boolean requiresGooglePlayServices() {
        return true;
    }

    public boolean requiresSignIn() {
        return false;
    }

    public abstract void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes);
}
