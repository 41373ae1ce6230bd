// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The API manager: failureListeners holds each client's connection-failure listener. */
public class GoogleApiManager {
    public final Map<Object, FailureListener> failureListeners = new HashMap<>();

    public interface FailureListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** A client's connection: its manager, key, client, account accessor, scopes, and whether it connected. */
    public static class ClientConnection {
        public final GoogleApiManager manager;
        public final Object key;
        public final GmsClientBase client;
        public IAccountAccessor accountAccessor;
        public Set<Scope> scopes;
        public boolean connected;

        public ClientConnection(GoogleApiManager manager, Object key, GmsClientBase client) {
            this.manager = manager;
            this.key = key;
            this.client = client;
        }
    }
}
