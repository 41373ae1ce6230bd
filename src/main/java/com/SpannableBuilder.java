package com;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.raldeza.music.player.mp3.VBApp;

/**
 * Text with styled parts: {@link #select} (or {@link #append}) picks the part, then the size and
 * colour calls style it. Without a selection they style the whole text.
 */
public class SpannableBuilder extends android.text.SpannableStringBuilder {
    /**
     * With start 0 and end at the text's length, the whole text is selected until select or append
     * moves the selection.
     */
    private int start;
    private int end;

    public SpannableBuilder(CharSequence text) {
        super(text);
        end = length();
    }

    public static SpannableBuilder of(CharSequence text) {
        return new SpannableBuilder(text);
    }

    public static SpannableBuilder create(String text) {
        return new SpannableBuilder(text);
    }

    /** Selects the last occurrence of {@code part}. */
    public SpannableBuilder select(String part) {
        // When the part doesn't occur, the previous selection stays in place.
        int index = toString().lastIndexOf(part);
        if (index >= 0) {
            start = index;
            end = index + part.length();
        }
        return this;
    }

    /** Appends {@code text} and selects it. */
    @Override
    public SpannableBuilder append(CharSequence text) {
        // Read before appending, so the new selection covers only the appended text.
        int from = length();
        super.append(text);
        start = from;
        end = length();
        return this;
    }

    /** Text size in sp. */
    public SpannableBuilder textSize(int sp) {
        // true makes the size count in scaled pixels. EXCLUSIVE_EXCLUSIVE keeps text later
        // inserted at either edge of the selection unstyled.
        setSpan(new AbsoluteSizeSpan(sp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Colour from a colour resource. */
    public SpannableBuilder textColor(int colorRes) {
        setSpan(new ForegroundColorSpan(ContextCompat.getColor(VBApp.instance, colorRes)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
