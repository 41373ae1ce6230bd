/*
 * Forwards each boolean change from a ConnectionMonitor listener to the owner's Handler as message
 * code 1, with the boxed status as the message object.
 */
package com;

import android.os.Handler;

public final class BooleanCallbackHandler implements ConnectionMonitor.Listener {

    public final RequestManager owner;

    public BooleanCallbackHandler(RequestManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onBooleanChanged(boolean status) {
        final Handler handler = owner.handler;
        handler.sendMessage(
                handler.obtainMessage(1, Boolean.valueOf(status))
        );
    }
}
