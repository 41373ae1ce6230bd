package com;

/** Audio file extensions the folder scanner accepts (lower case, no dot). */
public final class MediaExtensions {

    /**
     * A file's extension must be lower-cased before it is matched against these.
     */
    public static final String[] EXTENSIONS = {
            "mp3", "m4a", "aac", "flac", "wav", "ogg", "oga", "opus", "wma", "amr", "mid", "midi", "3gp", "mka"
    };

    private MediaExtensions() {
    }
}
