// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

public class ValidationResult {
    public final String message;

    public ValidationResult(String message) {
        this.message = message;
    }
}
