/*
 * A text view that fills its glyphs with a two-colour vertical gradient instead of the plain text
 * colour while gradientEnabled is true.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文本View实现垂直渐变
 */
public class VerticalGradientTextView extends AppCompatTextView {

    public boolean gradientEnabled = true;

    public VerticalGradientTextView(Context context) {
        super(context);
    }

    public VerticalGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onDraw(Canvas canvas) {
        Shader shader;

        if (gradientEnabled) {
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();

            // The gradient runs from the first line's ascent to its descent around the baseline.
            // With CLAMP, lines further down take the end colour in full.
            float start = fontMetrics.ascent + getBaseline();
            float end = fontMetrics.descent + getBaseline();

            // A new shader is built on every draw, so it keeps up with changes to the text size.
            shader = new LinearGradient(0, start, 0, end, 0xFF00FFCC, 0xFF00A2FF,
                                        Shader.TileMode.CLAMP);
        } else {
            // A null shader lets the paint draw with the normal text colour again.
            shader = null;
        }

        getPaint().setShader(shader);

        super.onDraw(canvas);
    }


    public void setGradientEnabled(boolean enabled) {
        // Redraws only when the value actually changes.
        if (this.gradientEnabled != enabled) {
            this.gradientEnabled = enabled;
            invalidate();
        }
    }
}
