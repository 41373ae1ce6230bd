/*
 * Both constructors pass straight to WebView; the second lets the view be inflated from a layout.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** WebView that Utils.configureWebView sets up and loads. */
public class WebViewHost extends WebView {
    public WebViewHost(Context context) {
        super(context);
    }

    public WebViewHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
