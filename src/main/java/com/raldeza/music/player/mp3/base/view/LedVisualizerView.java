/*
 * Draws a vertical meter of nine stacked LED segments from drawable resources named in XML
 * attributes. The constructor reads nine level and nine base resource ids and loadBitmaps renders
 * each to a bitmap; onComplete repeats that load. onSizeChanged records the view size, and onDraw
 * needs it: onDraw draws every base segment, then draws lit level segments over them from the
 * bottom up according to the level field. Each segment is rescaled on every draw to a fixed
 * fraction of the view height, and alignRight decides whether it is mirrored and which edge it
 * sits on.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.ColorResolver;
import com.CompletionListener;
import com.ResourceMapper;
import com.raldeza.music.player.mp3.R;

public class LedVisualizerView extends View implements CompletionListener {
    /**
     * Loaded segment images indexed 0 to 8, where index 8 is the bottom slot and index 0 the top,
     * to match the 9 - i lookups in the draw methods. An entry stays null when its attribute is
     * absent or cannot be loaded, and the draw methods skip null entries.
     */
    public Bitmap[] levelBitmaps = new Bitmap[9];
    public Bitmap[] baseBitmaps = new Bitmap[9];

    /**
     * Hold the rescaled copies made during each draw. Each draw overwrites them from the loaded
     * bitmaps, so sizes never compound.
     */
    public Bitmap[] scaledLevelBitmaps = new Bitmap[9];
    public Bitmap[] scaledBaseBitmaps = new Bitmap[9];

    /**
     * Lit segment count plus one: drawLevelBitmaps lights slots 1 to level - 1, so 0 or 1 lights
     * none and 10 lights all nine.
     */
    public int level;

    public int viewWidth, viewHeight;

    /**
     * True, the XML default, draws segments unmirrored against the left edge. False mirrors them
     * horizontally and places them against the right edge.
     */
    public boolean alignRight;

    public int[] baseResIds;
    public int[] levelResIds;

    /**
     * Renders a drawable at its intrinsic size into a new bitmap. It uses ARGB_8888 unless the
     * drawable reports itself opaque, in which case RGB_565 is enough. Returns null when
     * ResourceMapper.checkResourceId yields 0 or no drawable is found.
     */
    public final Bitmap loadBitmap(int resId){
        resId = ResourceMapper.checkResourceId(resId);
        if (resId == 0){
            return null;
        }
        Drawable drawable = ColorResolver.getDrawable(getContext(), resId);
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    public LedVisualizerView(Context context) {
        this(context, null);
    }

    public LedVisualizerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LedVisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LedVisulizerView, defStyleAttr, 0);

        alignRight = typedArray.getBoolean(R.styleable.LedVisulizerView_led_is_right, true);

        // An absent attribute reads as 0 here, and loadBitmap then leaves that slot null.
        levelResIds = new int[]{
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_level_1, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_level_2, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_level_3, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_level_4, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_level_5, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_level_6, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_level_7, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_level_8, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_level_9, 0),};

        baseResIds = new int[]{
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_bg_1, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_bg_2, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_bg_3, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_bg_4, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_bg_5, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_bg_6, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_bg_7, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_bg_8, 0),
                typedArray.getResourceId(R.styleable.LedVisulizerView_led_bg_9, 0),};

        typedArray.recycle();

        // Loads here so bitmaps exist before the first draw. The ids stay in fields so that
        // onComplete can load them again.
        loadBitmaps();
    }

    /**
     * Scales src to the given size, then copies it through a matrix. With rotate the matrix is a
     * horizontal flip (x scale -1), which gives a mirror image of the same size, not a rotation.
     */
    public Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight, boolean rotate){
        Matrix matrix = new Matrix();
        if (rotate){
            matrix.setScale(-1f,1);
        }
        return Bitmap.createBitmap(Bitmap.createScaledBitmap(src, dstWidth, dstHeight, true), 0, 0, dstWidth, dstHeight,matrix, true);
    }

    @Override
    public void onComplete() {
        // Reloads all eighteen bitmaps from the stored ids when notified. It does not invalidate,
        // so the new images show on the next redraw.
        loadBitmaps();
    }


    public void drawBaseBitmaps(Canvas canvas){
        // Layout uses a 187-unit grid where each segment is 19 units high with 2-unit gaps, and 9
        // * 19 + 8 * 2 = 187. Slot i (1 = bottom) has its top at 187 - 19i - 2(i - 1) units. So i
        // = 1 gives 168 and ends at 187, the bottom edge, while i = 9 gives 0, the top. With
        // viewHeight 374 each unit is 2 px, so segments are 38 px high and slot 2 starts at y =
        // 294.
        for (int i = 1; i <= 9; i++){
            if (baseBitmaps[9 - i] != null){
                if (!alignRight){
                    // Mirrored and set against the right edge by subtracting its width from
                    // viewWidth. The width stays the loaded bitmap's width; only the height is
                    // fitted.
                    scaledBaseBitmaps[9 - i] = scaleBitmap(baseBitmaps[9 - i], baseBitmaps[9 - i].getWidth(),
                            (int)(1f * viewHeight / 187 * 19), true);
                    canvas.drawBitmap(scaledBaseBitmaps[9 - i], viewWidth - scaledBaseBitmaps[9 - i].getWidth(),
                            1f * viewHeight / 187 * (187 - i * 19 - 2 * (i - 1)) , null);
                } else {
                    // The rescaled copy also goes in the scaled array, so each draw scales the
                    // loaded bitmap, not the previous result.
                    scaledBaseBitmaps[9 - i] = scaleBitmap(baseBitmaps[9 - i], baseBitmaps[9 - i].getWidth(),
                            (int)(1f * viewHeight / 187 * 19), false);
                    canvas.drawBitmap(scaledBaseBitmaps[9 - i], 0,
                            1f * viewHeight / 187 * (187 - i * 19 - 2 * (i - 1)) , null);
                }
            }
        }
    }

    public void drawLevelBitmaps(Canvas canvas, int level){

        // Uses the same slot positions as the base layer but stops at level - 1, so lit segments
        // fill from the bottom and cover the base drawn before them.
        for (int i = 1; i < level; i++){
            if (levelBitmaps[9 - i] != null && i >= 1 && i <= 9) {
                if (!alignRight){
                    scaledLevelBitmaps[9 - i] = scaleBitmap(levelBitmaps[9 - i], levelBitmaps[9 - i].getWidth(),
                            (int)(1f * viewHeight / 187 * 19),true);
                    canvas.drawBitmap(scaledLevelBitmaps[9 - i], viewWidth - scaledLevelBitmaps[9 - i].getWidth(),
                            1f * viewHeight / 187 * (187 - i * 19 - 2 * (i - 1)), null);
                } else {
                    scaledLevelBitmaps[9 - i] = scaleBitmap(levelBitmaps[9 - i], levelBitmaps[9 - i].getWidth(),
                            (int)(1f * viewHeight / 187 * 19), false);
                    canvas.drawBitmap(scaledLevelBitmaps[9 - i], 0,
                            1f * viewHeight / 187 * (187 - i * 19 - 2 * (i - 1)), null);
                }
            }
        }
    }

    /**
     * Replaces every slot, so an id that now yields nothing clears a previously loaded bitmap to
     * null.
     */
    public final void loadBitmaps(){
        for (int i = 0; i < levelResIds.length; i++){
            levelBitmaps[i] = loadBitmap(levelResIds[i]);
        }

        for (int i = 0; i < baseResIds.length; i++){
            baseBitmaps[i] = loadBitmap(baseResIds[i]);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored for the draw methods, which take every position and segment height from these.
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Base goes first so lit segments paint over unlit ones.
        drawBaseBitmaps(canvas);
        drawLevelBitmaps(canvas, level);
    }


}
