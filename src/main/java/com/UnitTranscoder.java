/*
 * One shared UNIT_TRANSCODER serves any type, since transcode returns its argument and keeps no
 * state.
 */
package com;

/**
 * Hands the resource on unchanged.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final UnitTranscoder<?> UNIT_TRANSCODER = new UnitTranscoder<>();

    @Override
    public Z transcode(Z toTranscode) {
        return toTranscode;
    }
}
