/*
 * ImageRequestBuilder subtype that hands its Glide request builder to the parent.
 */
package com;

import com.bumptech.glide.RequestBuilder;

public class ThumbnailRequest extends ImageRequestBuilder {
    public ThumbnailRequest(RequestBuilder<?> request) {
        super(request);
    }
}
