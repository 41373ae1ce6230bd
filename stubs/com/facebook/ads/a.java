// Stand-in for Facebook Audience Network (ad services are not rebuilt here): ads never load.
package com.facebook.ads;

/** A native ad. */
public interface a {
}
