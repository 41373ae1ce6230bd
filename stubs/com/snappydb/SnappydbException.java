// Stand-in for the snappydb key-value store (native only, cannot run on a JVM): see DB.java.
package com.snappydb;

public class SnappydbException extends Exception {

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
