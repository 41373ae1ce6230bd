package com;

import java.util.List;

/** Decoders for one data class and the transcoder applied to what they decode. */
public class DecodePath<DataType, ResourceType, Transcode> {
    public final Class<DataType> dataClass;
    public final List<?> decoders;
    public final ResourceTranscoder<ResourceType, Transcode> transcoder;

    /**
     * resourceClass, transcodeClass and listPool are taken but not stored; decoders is kept as
     * given.
     */
    public DecodePath(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
                      List<?> decoders, ResourceTranscoder<ResourceType, Transcode> transcoder, Object listPool) {
        this.dataClass = dataClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
    }
}
