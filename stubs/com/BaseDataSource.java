// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/** An ad action: run() resolves it and reports the result to its listener. */
public abstract class BaseDataSource implements Runnable {
    public final Context context;
    public final RequestSpec requestSpec;
    public final String logContainer;
    public final ActionListener listener;
    public final Bundle extras = new Bundle();

    public BaseDataSource(Context context, RequestSpec requestSpec, String logContainer, ActionListener listener) {
        this.context = context;
        this.requestSpec = requestSpec;
        this.logContainer = logContainer;
        this.listener = listener;
    }

    public ActionError resolveLink() {
        return null;
    }

    public void buildRequest() {
        reportResult(null, resolveLink());
    }

    @Override
    public void run() {
        buildRequest();
    }

    public void performRequest(Map<String, String> params, ActionError error) {
        reportResult(params, error);
    }

    public void reportResult(Map<String, String> params, ActionError error) {
        if (listener != null) {
            listener.onAction(params, error);
        }
    }
}
