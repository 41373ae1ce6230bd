/*
 * Exercises the custom views on their own with native graphics. It covers text that fits its
 * height, round views' measuring, corner clipping, fitting arc and knob bitmaps, knob rotation by
 * touch, the native ad template and the rotating image's animator. Views are built with the
 * application context, laid out by hand and drawn into bitmaps when pixels are checked.
 */
package com.raldeza.music.player.mp3.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.raldeza.music.player.mp3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static AttributeSet attrs(int attr, String value) {
        return Robolectric.buildAttributeSet().addAttribute(attr, value).build();
    }

    private static float lineHeight(FitHeightTextView text) {
        // Ascent is negative, so descent minus ascent is the full height of one line at the
        // current text size.
        return text.getPaint().descent() - text.getPaint().ascent();
    }

    private static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void fitTextBuiltInCodeFitsItsHeight() {
        FitHeightTextView text = new FitHeightTextView(ctx);
        // Once laid out to a 30px height, one line of the text must fit within it.
        text.layout(0, 0, 100, 30);
        assertTrue(lineHeight(text) <= 30);
    }

    @Test
    @Config(fontScale = 2f)
    public void fitTextFitsItsHeightUnderALargeFontScale() {
        // Doubling the font scale enlarges sp sizes, yet the fitted line must still fit within
        // 30px.
        FitHeightTextView text = new FitHeightTextView(ctx, Robolectric.buildAttributeSet().build());
        text.layout(0, 0, 100, 30);
        assertTrue(lineHeight(text) <= 30);
    }

    @Test
    public void nativeAdWithARatingShowsItsStars() {
        View row = LayoutInflater.from(ctx).inflate(R.layout.recycler_item_playlist_ad, null);
        NativeAdTemplateView template = row.findViewById(R.id.native_ad_template_view);
        // The headline and starRating are set as plain fields. A rating must make the rating
        // layout visible and show the same value on the bar.
        UnifiedNativeAd ad = new UnifiedNativeAd();
        ad.headline = "Headline";
        ad.starRating = 4.0;
        template.setNativeAd(ad);
        assertEquals(View.VISIBLE, template.mLayoutRating.getVisibility());
        assertEquals(4f, template.mRatingBar.getRating(), 0.01f);
    }

    @Test
    public void roundViewsTakeTheSmallerSideWhenTheModesDiffer() {
        int width = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
        // Width is exactly 100 and height at most 200. Both round views must come out 100 by 100,
        // the smaller side.
        int height = MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST);
        View[] views = {new OutterCircleBar(ctx), new SkinInnnerCircleView(ctx)};
        for (View view : views) {
            view.measure(width, height);
            assertEquals(100, view.getMeasuredWidth());
            assertEquals(100, view.getMeasuredHeight());
        }
    }

    @Test
    public void redPointImageCanBeBuiltInCode() {
        assertNotNull(new RedPointFirstImageView(ctx));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void roundRectCornersKeepTheLayoutRadius() {
        // At xhdpi's density of 2, 10dp becomes 20px.
        XCRoundRectImageView image = new XCRoundRectImageView(ctx, attrs(R.attr.xc_corner_radius, "10dp"));
        image.setImageDrawable(new ColorDrawable(Color.RED));
        image.layout(0, 0, 200, 200);
        Bitmap shot = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(shot));
        // (8, 8) is inside a 20px corner and outside a 40px one.
        assertEquals(255, Color.alpha(shot.getPixel(8, 8)));
    }

    @Test
    public void arcBarLaidOutBeforeItsImageFitsTheImageSetLater() {
        OutterCircleBar bar = new OutterCircleBar(ctx);
        bar.layout(0, 0, 100, 100);
        // The view is laid out before any bitmap is set, yet setBmp must still size the arc bounds
        // to the full 100 by 100 view.
        bar.setBmp(R.drawable.arc_volume);
        assertEquals(new RectF(0, 0, 100, 100), bar.arcBounds);
    }

    @Test
    public void knobTurnsAroundTheViewCentre() {
        SkinInnnerCircleView knob = new SkinInnnerCircleView(ctx, attrs(R.attr.knob_src, "@drawable/knob_volume"));
        knob.layout(0, 0, 200, 200);
        // The centre is (100, 100). The touch moves from (150, 100), right of centre, to (100,
        // 150), below it: a quarter turn clockwise on screen, so 100 becomes 190.
        knob.setDegree(100f);
        touch(knob, MotionEvent.ACTION_DOWN, 150, 100);
        touch(knob, MotionEvent.ACTION_MOVE, 100, 150);
        assertEquals(190f, knob.getDegree(), 0.5f);
    }

    @Test
    public void knobFitsABitmapOfAnotherSizeSetLater() {
        SkinInnnerCircleView knob = new SkinInnnerCircleView(ctx, attrs(R.attr.knob_src, "@drawable/knob_volume"));
        knob.layout(0, 0, 100, 100);
        // The arc bitmap replaces the knob bitmap after layout. After one draw, the matrix must
        // scale it to the 100px view width.
        knob.setBmp(R.drawable.arc_volume);
        knob.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        RectF drawn = new RectF(0, 0, knob.bitmap.getWidth(), knob.bitmap.getHeight());
        knob.matrix.mapRect(drawn);
        assertEquals(100f, drawn.width(), 0.5f);
    }

    @Test
    public void rotationPausesOffTheWindowAndGoesOnWhenBack() {
        // A real activity window is needed so the image is actually attached and detached. Removal
        // pauses the animator and re-adding resumes it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        RotateImageView image = new RotateImageView(activity);
        root.addView(image);
        root.removeView(image);
        assertTrue(image.animator.isPaused());
        root.addView(image);
        assertFalse(image.animator.isPaused());
    }
}
