package com;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * Data source for a uri that sends the given header map with its request.
 */
public class UriHeadersDataSource extends BaseDataSource {
    public final Uri uri;
    public Map<String, String> headers;

    public UriHeadersDataSource(Context context, RequestSpec requespec, String str, Uri uri, Map<String, String> map) {
        super(context, requespec, str, null);
        this.uri = uri;
        headers = map;
    }

    @Override
    public void buildRequest() {
        // The headers are passed as given. When the map is null, null is passed on.
        performRequest(headers, null);
    }
}
