// Stand-in for Facebook Audience Network (ad services are not rebuilt here): ads never load.
package com.facebook.ads;

public interface q {
}
