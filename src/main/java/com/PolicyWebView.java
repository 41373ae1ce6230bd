package com;

import android.content.Context;

/** The privacy policy page shown in the drawer's policy dialog. */
public class PolicyWebView extends WebViewHost {
    /**
     * Only passes the context to WebViewHost; it has no behaviour of its own.
     */
    public PolicyWebView(Context context) {
        super(context);
    }
}
