package com;

import java.util.List;

/** The decode paths that turn one data class into a transcoded resource. */
public class LoadPath<Data, TResource, Transcode> {
    public final Class<Data> dataClass;
    /**
     * The list is held as given, not copied.
     */
    public final List<DecodePath<Data, TResource, Transcode>> decodePaths;

    public LoadPath(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass,
                    List<DecodePath<Data, TResource, Transcode>> decodePaths, Object listPool) {
        this.dataClass = dataClass;
        this.decodePaths = decodePaths;
    }
}
