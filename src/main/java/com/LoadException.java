/*
 * A checked exception that only wraps a cause, such as a Glide load failure.
 */
package com;

public class LoadException extends Exception {
    public LoadException(Throwable cause) {
        super(cause);
    }
}
