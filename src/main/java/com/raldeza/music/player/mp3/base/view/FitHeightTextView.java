package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.BaseTextView;

/**
 * Single-line text view whose text size shrinks until one line's ascent-to-descent height fits
 * inside the view's height minus vertical padding.
 */
public class FitHeightTextView extends BaseTextView {
    public Paint textPaint;
    public float maxTextSize; // this would be max size of text that you would like to show
    public float minTextSize = 3f;

    public FitHeightTextView(Context context) {
        this(context, null);
    }
    public FitHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gravity = getGravity();
        gravity |= Gravity.CENTER_VERTICAL; // this will set the Text vertically as "center" ie. regardless of how many lines of text are there
        setGravity(gravity);
        setLines(1); // here lines are set as 1 ie you want just one line of you shown text
        textPaint = new TextPaint();
        textPaint.set(getPaint());
        maxTextSize = getTextSize();
    }

    public final void fitTextToHeight(int viewHeight) {
        // nothing to fit until the view has a height
        if(viewHeight > 0) {
            int targetTextHeight = viewHeight - getPaddingTop() - getPaddingBottom();
            // Starts from the size read at construction and steps down 2px at a time, never below
            // minTextSize; e.g. max 40, target 30 tries 40, 38, 36 until descent minus ascent
            // fits.
            float fitTextSize = maxTextSize;
            do {
                textPaint.setTextSize(fitTextSize);
                float textHeight = textPaint.descent() - textPaint.ascent(); // calculate textHeight using TextPaint
                if(textHeight > targetTextHeight) {
                    fitTextSize -= 2f;
                    // Clamping here also ends the loop when even the smallest size is too tall, so
                    // the loop always terminates.
                    if(fitTextSize <= minTextSize) {
                        fitTextSize = minTextSize;
                        break;
                    }
                } else {
                    break;
                }
            } while(true);

            // converts the fitted size from pixels using the display density before applying it
            float density = getContext().getResources().getDisplayMetrics().density;
            // fitTextSize is in pixels, so it is divided by density, made 2 smaller and applied as
            // dp, which the font scale does not enlarge again; e.g. 36px at density 3 gives 12,
            // applied as 10dp. The result is never below minTextSize pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    Math.max((fitTextSize / density) - 2, minTextSize / density));
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        // Refits only when the height changes; a width-only change keeps the current size.
        if(h != oldHeight) {
            fitTextToHeight(h);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // During construction getHeight() is 0, so this call does nothing until the view has been
        // laid out.
        fitTextToHeight(getHeight());
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
