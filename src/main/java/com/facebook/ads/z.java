/*
 * Wraps one NativeUiConfigData, built from given data, from parsed JSON or from defaults. Its
 * single-letter getters read the enabled flag, colors, corner radius, text size and typeface from
 * that object on each call.
 */
package com.facebook.ads;

import android.graphics.Typeface;

import com.LogMessageBuilder;
import com.Log;
import com.NativeUiConfigData;

import org.json.JSONObject;

public class z {
  public final NativeUiConfigData a;

  public z(NativeUiConfigData config) {
    this.a = config;
  }

  public z(JSONObject json) {
    NativeUiConfigData config;
    try {
      config = new NativeUiConfigData(json);
    } catch (Exception e) {
      // Fall back to the default configuration when parsing fails
      config = new NativeUiConfigData();
      // The parse error is reported after the default is chosen, so construction still completes
      // with default settings.
      Log.report(LogMessageBuilder.build(e, "Error retrieving native ui configuration data"));
    }
    // Assigning through a local lets the final field be set exactly once on both the success and
    // the failure path.
    this.a = config;
  }

  public z() {
    this.a = new NativeUiConfigData();
  }

  public boolean a() {
    return this.a.isEnabled();
  }

  public int b() {
    return this.a.getBackgroundColor();
  }

  public int c() {
    return this.a.getTitleColor();
  }

  public int d() {
    return this.a.getButtonColor();
  }

  public int e() {
    return this.a.getSubtitleColor();
  }

  public int f() {
    return this.a.getBodyColor();
  }

  public int g() {
    return this.a.getCornerRadius();
  }

  public int h() {
    return this.a.getBorderColor();
  }

  public int i() {
    return this.a.getTextSize();
  }

  public Typeface j() {
    return this.a.getTypeface();
  }
}
