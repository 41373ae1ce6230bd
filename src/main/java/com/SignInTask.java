package com;

import java.util.Collections;

/** Reports a failed connection, or fetches the remote service once the connection succeeded. */
public final class SignInTask implements Runnable {
    public final GoogleApiManager.ClientConnection connectionResult;
    public final ConnectionResult signInOptions;

    public SignInTask(GoogleApiManager.ClientConnection connectionResult, ConnectionResult signInOptions) {
        this.connectionResult = connectionResult;
        this.signInOptions = signInOptions;
    }

    @Override
    public final void run() {
        // A failed result is reported to the client's failure listener, and nothing is fetched.
        if (!this.signInOptions.isSuccess()) {
            GoogleApiManager.ClientConnection onConnectionFailed = this.connectionResult;
            onConnectionFailed.manager.failureListeners.get(onConnectionFailed.key).onConnectionFailed(this.signInOptions);
            return;
        }
        GoogleApiManager.ClientConnection connectionGranted = this.connectionResult;
        // Set just before the check, so at the next test connected is true and only a null
        // accountAccessor stops the fetch.
        connectionGranted.connected = true;
        if (connectionGranted.client.requiresSignIn()) {
            IAccountAccessor iAccountAccessor;
            // If sign-in is required and there is no account accessor, nothing happens.
            if (this.connectionResult.connected && (iAccountAccessor = this.connectionResult.accountAccessor) != null) {
                this.connectionResult.client.getRemoteService(iAccountAccessor, this.connectionResult.scopes);
                return;
            }
            return;
        }
        try {
            this.connectionResult.client.getRemoteService(null, Collections.emptySet());
        } catch (SecurityException unused) {
            GoogleApiManager.ClientConnection onConnectionFailed2 = this.connectionResult;
            // A SecurityException is turned into a failure report built as ConnectionResult(10, null, null)
            // instead of being thrown.
            onConnectionFailed2.manager.failureListeners.get(onConnectionFailed2.key).onConnectionFailed(new ConnectionResult(10, null, null));
        }
    }
}
