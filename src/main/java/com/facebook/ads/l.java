/*
 * A media view that owns a VideoPlayerController and keeps it informed of lifecycle changes.
 * Attach, detach, visibility and window-focus changes each call update(), and the attached flag is
 * set before the attach and detach updates. setNativeAd rebinds the controller to a new ad: it
 * resets the playback flags, installs a listener that holds the ad's core weakly, loads the icon
 * and copies the autoplay setting. g makes this view consume the touches it receives while routing
 * touches on the inner video view to the controller.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.AdCore;
import com.ControllerCallback;
import com.ControllerTouchListener;
import com.VideoPlayerController;
import com.VideoViewImpl;

import java.lang.ref.WeakReference;

public final class l extends t {

  public VideoPlayerController k;


  public l(final Context context) {
    super(context);

    this.k = new VideoPlayerController(context, this);
    // The view starts silent, at volume 0.0.
    setVolume(0.0f);
  }


  @Override
  public void g() {
    super.g();

    // Returning true consumes every touch that reaches this view's own listener, so those touches
    // go no further.
    setOnTouchListener(new OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });

    // Only the inner video view forwards touches to the controller; this step is skipped when
    // there is no video host.
    if (this.k != null && this.k.videoHost != null) {
      this.k.videoHost.getVideoView().setOnTouchListener(
          new ControllerTouchListener(this.k));
    }
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (this.k != null) {
      // The flag is set before update() so that the controller sees the view as attached.
      this.k.attached = true;
      this.k.update();
    }
  }

  @Override public void onDetachedFromWindow() {
    if (this.k != null) {
      // The controller is updated while the view is still attached, before the superclass handles
      // the detach.
      this.k.attached = false;
      this.k.update();
    }

    super.onDetachedFromWindow();
  }

  @Override public void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    if (this.k != null) {
      this.k.update();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);

    if (this.k != null) {
      this.k.update();
    }
  }

  @Override
  public void setNativeAd(u nativead) {
    super.setNativeAd(nativead);

    if (this.k != null) {
      final AdCore core = nativead.b;
      // The listener keeps only a weak reference to the core, so it does not keep the ad alive.
      final b listenerRef = new b(core);
      // Clearing both flags lets a reused view treat the new ad as not yet played.
      this.k.started = false;
      this.k.completed = false;
      this.k.listener = listenerRef;
      if (this.k.videoHost != null) {
        ((VideoViewImpl) this.k.videoHost.getVideoView())
            .setViewImplInflationListener(this.k.inflationListener);
      }
      // Passes the icon URL, or null when the core or its icon is absent, and ControllerCallback
      // reports the result back to the controller.
      this.k.imageLoader.load(
          core != null && core.getIcon() != null
              ? core.getIcon().url
              : null,
          new ControllerCallback(this.k));
      this.k.autoplay = core.isAutoplay();
      // Resets view tracking so that the new ad starts with fresh impression state.
      this.k.viewTracker.reset();
    }
  }

  @Override
  public void a() {
    super.a();

    if (this.k != null) {
      // Playback starts only after the base class has finished its own a().
      this.k.start();
    }
  }

  /**
   * Relays playback completion to the ad core and does nothing once the core has been collected.
   */
  public static class b implements VideoPlayerController.PlaybackListener {

    public WeakReference<AdCore> a;

    public b(AdCore listener) {
      this.a = new WeakReference<AdCore>(listener);
    }

    @Override
    public void a(boolean completed) {
      if (this.a.get() != null) {
        this.a.get().notifyStateChanged(completed, false);
      }
    }

  }
}
