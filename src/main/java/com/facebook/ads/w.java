package com.facebook.ads;

import android.content.Context;

import com.AdAsset;
import com.AdChoicesPlacement;
import com.AdCore;
import com.AdCoreListener;
import com.AdData;
import com.AdFetcher;
import com.AdImage;
import com.AdMediaListener;
import com.AdPlatform;
import com.AdPlatformType;
import com.AdRenderModeType;
import com.AdRequest;
import com.StringHelper;

import java.util.StringTokenizer;

public abstract class w implements a {

  public final AdCore b;

  public w(final Context context, final String placementId) {
    this.b = new AdCore(context, placementId, new v());
  }

  public w(final AdCore adCore) {
    this.b = adCore;
  }

  /**
   * Only ever sets the flag; a null listener leaves it unchanged.
   */
  public void a(final r adViewListener) {
    if (adViewListener != null) {
      this.b.hasViewListener = true;
    }
  }

  public enum c {
    NONE(AdRenderModeType.NONE),
    ALL(AdRenderModeType.ALL),
    ;

    public final AdRenderModeType b;

    c(final AdRenderModeType renderMode) {
      this.b = renderMode;
    }

  }

  /**
   * Allowed once per AdCore. The flag is set before the fetch, so calling this again throws even
   * when the first fetch fails.
   */
  public void g() {
    final c mode = c.ALL;
    final AdCore core = this.b;
    final AdRenderModeType renderType = mode.b;

    if (core.loadStarted) {
      throw new IllegalStateException("loadAd cannot be called more than once");
    }
    core.loadStarted = true;

    core.renderModeType = renderType;
    // Render mode NONE also removes the AdChoices placement.
    if (renderType.equals(AdRenderModeType.NONE)) {
      core.choicesPlacement = AdChoicesPlacement.Position.NONE;
    }

    final AdRequest request = new AdRequest(
          core.context,
          core.platform,
          core.platform == AdPlatform.NATIVE_UNKNOWN
              ? AdPlatformType.NATIVE
              : AdPlatformType.NATIVE_BANNER,
          null,
          1);

    request.renderMode = renderType;
    request.extras = core.requestExtras;

    core.adFetcher = new AdFetcher(core.fetchContext, request);
    core.adFetcher.callback = new AdCoreListener(core);
    core.adFetcher.fetch((String) null);
  }

  public void a(y component) {
    if (component == null) {
      return;
    }

    this.b.mediaListener = new AdMediaListener() {
    };
  }

  public AdData a() {
    return this.b.adData;
  }

  /**
   * Get The Text for a NativeAd CallToAction button.
   *
   * @return String of CallToAction string
   */
  public String c() {
    return this.b.getAssetValue("call_to_action");
  }

  /**
   * Gets the ad's icon.
   *
   * @return the icon wrapper, or null if there is no icon.
   */
  public b d() {
    // Returns null when the ad has no icon.
    return this.b.getIcon() == null ? null :
        new b(this.b.getIcon());
  }

  /**
   * Gets the ad's cover image.
   *
   * @return the cover image wrapper, or null if there is no cover image.
   */
  public b f() {
    // Returns null when the ad has no cover image.
    return this.b.getCoverImage() == null ? null :
        new b(this.b.getCoverImage());
  }

  public static class b {
    public b(AdImage image) {
      // EMPTY
    }
  }

  /**
   * Gets the ad's headline.
   *
   * @return the headline string.
   */
  public String e() {
    return this.b.getAssetValue("headline");
  }

  public static class d {
    public final AdAsset a;

    public d(AdAsset asset) {
      this.a = asset;
    }


  }

  /**
   * Gets the ad's body text, truncated to about 90 characters.
   *
   * @return a String Ad body. May be null.
   */
  public String b() {
    // Stays null without ad data, when the data isn't ready, or when there is no body field.
    String result = null;

    final AdCore core = this.b;
    if (core.hasAdData()) {
      final AdData data = core.adData;
      if (data.isReady()) {
        data.parse();

        String body;
        body = result = data.fields.get("body");
        if (result != null) {
          // Spaces are returned as tokens, so index always lands on a word or space boundary.
          final StringTokenizer st = new StringTokenizer(body, " ", true);
          int index = 0;

          // Truncate to 90 chars, unless the text only overflows by a trailing ellipsis.
          final int max = 90;
          final int slop = 3;
          final String suffix = "...";

          // A body of 91 to 93 characters ending in "..." is kept as is. Any longer body, or one
          // not ending that way, gets cut.
          if (body.length() > max && (body.length() > max + slop || !body.endsWith(suffix))) {
            while (st.hasMoreTokens()) {
              // Only tokens ending strictly before 90 are kept. For example, with a space ending
              // at 85 and the next word at 95, the result is 85 characters plus "...".
              final int next = st.nextToken().length() + index;
              if (next < max) {
                index = next;
              } else {
                break;
              }
            }

            result = StringHelper.concat(
                new StringBuilder(),
                index == 0 ? body.substring(0, max) : body.substring(0, index),
                suffix);
          }
        }
      }
    }

    return result;
  }
}
