/*
 * Declares three flush modes; the enum itself has no fields or behavior.
 */
package com;

public enum FlushMode {
    IMMEDIATE,
    BOUNDARY,
    END, 
}
