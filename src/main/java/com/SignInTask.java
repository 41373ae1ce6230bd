package com;

import java.util.Collections;

/** Reports a failed connection, or fetches the remote service once the connection succeeded. */
public final class SignInTask implements Runnable {
    public final mq0.c connectionResult;
    public final ConnectionResult signInOptions;

    public SignInTask(mq0.c connectionResult, ConnectionResult signInOptions) {
        this.connectionResult = connectionResult;
        this.signInOptions = signInOptions;
    }

    @Override
    public final void run() {
        // A failed result is reported to the entry at i keyed by b, and nothing is fetched.
        if (!this.signInOptions.isSuccess()) {
            mq0.c onConnectionFailed = this.connectionResult;
            onConnectionFailed.this$0.i.get(onConnectionFailed.b).onConnectionFailed(this.signInOptions);
            return;
        }
        mq0.c connectionGranted = this.connectionResult;
        // Set just before the check, so at the next test e is true and only a null c stops the
        // fetch.
        connectionGranted.e = true;
        if (connectionGranted.a.requiresSignIn()) {
            IAccountAccessor iAccountAccessor;
            // If sign-in is required and there is no account accessor, nothing happens.
            if (this.connectionResult.e && (iAccountAccessor = this.connectionResult.c) != null) {
                this.connectionResult.a.getRemoteService(iAccountAccessor, this.connectionResult.d);
                return;
            }
            return;
        }
        try {
            this.connectionResult.a.getRemoteService(null, Collections.emptySet());
        } catch (SecurityException unused) {
            mq0.c onConnectionFailed2 = this.connectionResult;
            // A SecurityException is turned into a failure report built as ConnectionResult(10, null, null)
            // instead of being thrown.
            onConnectionFailed2.this$0.i.get(onConnectionFailed2.b).onConnectionFailed(new ConnectionResult(10, null, null));
        }
    }
}
