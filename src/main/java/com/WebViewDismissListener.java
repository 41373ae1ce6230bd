package com;

import android.content.DialogInterface;
import android.webkit.WebView;

/** Frees the policy WebView when its dialog goes away. */
public class WebViewDismissListener implements DialogInterface.OnDismissListener {
    public final WebView webView;

    public WebViewDismissListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, and the WebView can't be used after destroy.
        webView.destroy();
    }
}
