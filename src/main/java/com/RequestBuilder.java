package com;

import java.util.List;

/**
 * Base class for Request Builder.
 *
 * Use this builder to construct a new request.
 */
public interface RequestBuilder {

    /**
     * Add custom keywords to the request using variable args
     *
     * @param keywords  one or more keywords to add to the request
     * @return this builder
     */
    RequestBuilder withKeywords(String... keywords);

    /**
     *  Add a result callback to the request.
     *
     *  @param callback  {@link ResultCallback}
     * @return this builder
     */
    RequestBuilder withResultCallback(ResultCallback<List<String>> callback);

    /**
     * Add an error callback to the request.
     *
     * @param callback {@link ResultCallback}
     * @return this builder
     */
    RequestBuilder withErrorCallback(ResultCallback<List<String>> callback);

    /**
     * Start the request.
     */
    void start();
}
