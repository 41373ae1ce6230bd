/*
 * Data source bound to one Uri and a header map; building the request calls performRequest with
 * those headers and null as the second argument.
 */
package com;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class UriHeadersDataSource extends BaseDataSource {
    public final Uri uri;
    public Map<String, String> headers;

    public UriHeadersDataSource(Context context, RequestSpec requestSpec, String logContainer, Uri uri, Map<String, String> headers) {
        super(context, requestSpec, logContainer, null);
        this.uri = uri;
        this.headers = headers;
    }

    @Override
    public void buildRequest() {
        performRequest(headers, null);
    }
}
