package com;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for managing {@link ResourceTranscoder}s that convert between different resource types.
 */
public class TranscoderRegistry {
    /**
     * Registered entries in insertion order. Lookups return the first entry that matches, so an
     * earlier registration shadows any later one that also matches.
     */
    public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<TranscoderEntry<?, ?>>();

    /**
     * Returns the {@link ResourceTranscoder} previously registered to convert between the given
     * classes or the {@link UnitTranscoder} if the decoded class is assignable to the transcoded class.
     *
     * @param decodedClass The class that will be decoded from the data.
     * @param transcodedClass The class that will be transcoded from the decoded class.
     * @param <Z> The type of the decoded class.
     * @param <R> The type of the transcoded class.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> decodedClass, Class<R> transcodedClass) {
        // The identity case is checked before any registered entry. A transcoder registered for a
        // pair where the decoded class is already assignable to the transcoded class is therefore
        // never returned.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            return (ResourceTranscoder<Z, R>) UnitTranscoder.UNIT_TRANSCODER;
        }

        // Linear scan. The first matching entry wins even when a later entry matches the pair more
        // exactly.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(decodedClass, transcodedClass)) {
                return ((TranscoderEntry<Z, R>) entry).transcoder;
            }
        }

        // Thrown rather than returning null, so callers never receive a null transcoder.
        throw new IllegalArgumentException("No transcoder registered to transcode from "
                + decodedClass + " to " + transcodedClass);
    }

    /**
     * Registers the given {@link ResourceTranscoder} for the given classes.
     *
     * @param decodedClass The class that will be translated to the transcoded class.
     * @param transcodedClass The class that will be produced after transcoding.
     * @param transcoder The transcoder to register.
     * @param <Z> The type of the decoded resource.
     * @param <R> The type the decoded resource will be transcoded to.
     */
    public synchronized <Z, R> void register(Class<Z> decodedClass, Class<R> transcodedClass,
                                             ResourceTranscoder<Z, R> transcoder) {
        // Appends without checking for duplicates. Registering the same pair twice keeps both
        // entries, and the earlier one still wins.
        transcoders.add(new TranscoderEntry<Z, R>(decodedClass, transcodedClass, transcoder));
    }

    /**
     * Returns a list containing the transcoded classes that the given decoded class can be
     * transcoded into, or an empty list if none have been registered.
     *
     * @param decodedClass The class that will be transcoded.
     * @param transcodedClass The class that the decoded class may be transcoded to.
     * @param <Z> The type of the decoded class to transcode from.
     * @param <R> The type of the transcoded class to transcode to.
     */
    public synchronized <Z, R> List<Class<R>> getTranscodeTypes(Class<Z> decodedClass,
                                                                Class<R> transcodedClass) {
        // A new list on every call. It is empty when nothing matches.
        List<Class<R>> result = new ArrayList<Class<R>>();
        // An assignable pair yields exactly one element, without consulting the registry.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            result.add(transcodedClass);
            return result;
        }

        // One element is added per matching entry, so two registrations for the same pair give a
        // list with the same class twice.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(decodedClass, transcodedClass)) {
                result.add(transcodedClass);
            }
        }
        return result;
    }

    /**
     * Matching is by assignability, not equality; see matches.
     */
    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> decodedClass;
        public final Class<R> transcodedClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> decodedClass, Class<R> transcodedClass,
                               ResourceTranscoder<Z, R> transcoder) {
            this.decodedClass = decodedClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        /**
         * The registered decoded class must be the same as or a supertype of the requested one.
         * The requested transcoded class must be the same as or a supertype of the registered one.
         * For example, an entry registered as Object to String matches a request for Integer to
         * CharSequence.
         */
        public boolean matches(Class<?> decodedClass, Class<?> transcodedClass) {
            return this.decodedClass.isAssignableFrom(decodedClass)
                    && transcodedClass.isAssignableFrom(this.transcodedClass);
        }
    }
}
