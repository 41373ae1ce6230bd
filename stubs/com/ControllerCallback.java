// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

/** The controller's callback for its poster image. */
public class ControllerCallback {
    public final VideoPlayerController controller;

    public ControllerCallback(VideoPlayerController controller) {
        this.controller = controller;
    }
}
