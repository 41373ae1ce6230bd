// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The API manager: i holds each client's connection-failure listener. */
public class mq0 {
    public final Map<Object, FailureListener> i = new HashMap<>();

    public interface FailureListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** A client's connection: its manager, key (b), client (a), account accessor (c), scopes (d). */
    public static class c {
        public final mq0 this$0;
        public final Object b;
        public final GmsClientBase a;
        public IAccountAccessor c;
        public Set<Scope> d;
        public boolean e;

        public c(mq0 manager, Object key, GmsClientBase client) {
            this$0 = manager;
            b = key;
            a = client;
        }
    }
}
