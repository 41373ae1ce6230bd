// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import java.util.HashMap;
import java.util.Map;

/** An ad's raw payload and the fields parsed from it. */
public class AdData {
    public final Map<String, String> fields = new HashMap<>();
    public String payload;
    public String signal;

    public boolean isReady() {
        return payload != null;
    }

    /** Reads "key=value" lines of the payload into fields. */
    public void parse() {
        for (String line : payload.split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                fields.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
    }

    public String getSignal() {
        return signal;
    }
}
