package com;

/**
 * Turns a decoded resource of one type into another.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Z is the decoded type and R the type returned.
     */
    R transcode(Z toTranscode);
}
