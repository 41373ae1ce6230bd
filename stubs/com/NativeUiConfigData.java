// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.graphics.Color;
import android.graphics.Typeface;

import org.json.JSONObject;

/** The native ad's colours, corner radius, text size and typeface; defaults unless the JSON sets them. */
public class NativeUiConfigData {
    public boolean enabled;
    public int backgroundColor = Color.WHITE;
    public int titleColor = Color.BLACK;
    public int buttonColor = Color.BLUE;
    public int subtitleColor = Color.DKGRAY;
    public int bodyColor = Color.GRAY;
    public int cornerRadius;
    public int borderColor = Color.LTGRAY;
    public int textSize = 14;
    public Typeface typeface = Typeface.DEFAULT;

    public NativeUiConfigData() {
    }

    public NativeUiConfigData(JSONObject json) {
        enabled = json.optBoolean("enabled", false);
        backgroundColor = color(json, "background_color", backgroundColor);
        titleColor = color(json, "title_text_color", titleColor);
        buttonColor = color(json, "button_color", buttonColor);
        subtitleColor = color(json, "subtitle_text_color", subtitleColor);
        bodyColor = color(json, "body_text_color", bodyColor);
        borderColor = color(json, "border_color", borderColor);
        cornerRadius = json.optInt("corner_radius", cornerRadius);
        textSize = json.optInt("text_size", textSize);
        typeface = Typeface.create(json.optString("font_family", null), Typeface.NORMAL);
    }

    private static int color(JSONObject json, String key, int fallback) {
        String value = json.optString(key, null);
        return value == null ? fallback : Color.parseColor(value);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public int getBodyColor() {
        return bodyColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
