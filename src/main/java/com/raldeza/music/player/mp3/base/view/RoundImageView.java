/*
 * An image view clipped to a rounded rectangle. Its corner radius defaults to 90 dp and can be set
 * by the round_radius attribute or by setRectRadius. draw paints the rounded shape into one
 * offscreen layer, then draws the view into a second layer combined with SRC_IN, so only pixels
 * over the shape remain. onLayout keeps the layer bounds equal to the view's size.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.AppUtils;
import com.BaseImageView;
import com.raldeza.music.player.mp3.R;

public class RoundImageView extends BaseImageView {

    public final RectF bounds = new RectF();

    /**
     * 圆角弧度
     */
    public float radius = AppUtils.dpToPx(getContext(), 90f);
    public final Paint xferPaint = new Paint();
    public final Paint shapePaint = new Paint();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = typedArray.getDimension(R.styleable.RoundImageView_round_radius, radius);
        typedArray.recycle();
        xferPaint.setAntiAlias(true);
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        xferPaint.setFilterBitmap(true);
        shapePaint.setAntiAlias(true);
        shapePaint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(bounds, shapePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, radius, radius, shapePaint);
        // SRC_IN keeps the view's pixels only where the layer below holds the rounded shape, and
        // takes their alpha from that shape.
        canvas.saveLayer(bounds, xferPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        // The two restores match the two saveLayer calls. The first merges the view into the
        // shape, and the second draws the result onto the canvas.
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int w = getWidth();
        final int h = getHeight();

        bounds.set(0, 0, w, h);
    }

    public void setRectRadius(float radius) {
        this.radius = radius;
        // The new radius takes effect on the redraw that invalidate requests.
        invalidate();
    }
}
