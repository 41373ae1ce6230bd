package com;

import java.util.Collections;

/** Reports a failed connection, or fetches the remote service once the connection succeeded. */
public final class SignInTask implements Runnable {
    public final GoogleApiManager.ClientConnection connection;
    public final ConnectionResult result;

    public SignInTask(GoogleApiManager.ClientConnection connection, ConnectionResult result) {
        this.connection = connection;
        this.result = result;
    }

    @Override
    public final void run() {
        // A failed result is reported to the client's failure listener, and nothing is fetched.
        if (!this.result.isSuccess()) {
            this.connection.manager.failureListeners.get(this.connection.key).onConnectionFailed(this.result);
            return;
        }
        // Set just before the check, so at the next test connected is true and only a null
        // accountAccessor stops the fetch.
        this.connection.connected = true;
        if (this.connection.client.requiresSignIn()) {
            IAccountAccessor iAccountAccessor;
            // If sign-in is required and there is no account accessor, nothing happens.
            if (this.connection.connected && (iAccountAccessor = this.connection.accountAccessor) != null) {
                this.connection.client.getRemoteService(iAccountAccessor, this.connection.scopes);
                return;
            }
            return;
        }
        try {
            this.connection.client.getRemoteService(null, Collections.emptySet());
        } catch (SecurityException unused) {
            // A SecurityException is turned into a failure report built as ConnectionResult(10, null, null)
            // instead of being thrown.
            this.connection.manager.failureListeners.get(this.connection.key).onConnectionFailed(new ConnectionResult(10, null, null));
        }
    }
}
