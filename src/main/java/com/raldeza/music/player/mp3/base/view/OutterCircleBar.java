/*
 * Draws a wedge of an image as a circular progress arc. The image comes from the arc_src attribute
 * through loadBitmap, or from setBmp. updateMatrix fits the image centered into the view and sets
 * the arc bounds to the fitted image's rectangle. onDraw paints a pie slice that starts at the
 * bottom of the circle and sweeps clockwise by sweepDegree, and a shader fills it with the image.
 * setDegree sets that sweep within limits, and onMeasure keeps the view square.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.CompletionListener;
import com.DrawableResolver;
import com.ResourceMapper;
import com.raldeza.music.player.mp3.R;

public class OutterCircleBar extends View implements CompletionListener {
    public RectF arcBounds = new RectF();
    /**
     * Sweep of the drawn wedge in degrees. At 0 nothing is drawn until setDegree is called, and
     * setDegree keeps the value between 55 and 305.
     */
    public float sweepDegree = 0f;
    public Bitmap sourceBitmap;
    public Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BitmapShader shader;
    /**
     * Resource id from arc_src. loadBitmap overwrites it with the result of
     * ResourceMapper.checkResourceId.
     */
    public int bitmapResId = 0;

    public float viewWidth, viewHeight;

    /**
     * Maps bitmap pixels to view coordinates; it stays null until updateMatrix first runs.
     */
    public Matrix drawMatrix;

    /**
     * Renders the drawable at its intrinsic size into a bitmap and puts it into the paint's
     * shader. It reuses the current drawMatrix instead of recomputing it; onSizeChanged fits the
     * image through updateMatrix.
     */
    public final void loadBitmap(){
        bitmapResId = ResourceMapper.checkResourceId(bitmapResId);
        if (bitmapResId == 0){
            return;
        }
        Drawable drawable = DrawableResolver.getDrawable(getContext(), bitmapResId);
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            sourceBitmap = bitmap;

            shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(drawMatrix);
            arcPaint.setShader(shader);
        }

    }


    public OutterCircleBar(Context context) {
        this(context, null);
    }

    public OutterCircleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutterCircleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OutterCircleBar, defStyleAttr, 0);
        bitmapResId = typedArray.getResourceId(R.styleable.OutterCircleBar_arc_src, 0);
        typedArray.recycle();

        loadBitmap();
    }

    @Override
    public void onComplete() {
        loadBitmap();
    }

    /**
     * Fits the image inside the view, keeping its aspect ratio and centering it. For a 200 x 100
     * image in a 300 x 300 view the scale is 1.5, so the image covers 300 x 150 and sits 75 px
     * down, and arcBounds becomes (0, 75, 300, 225). The shader uses the same matrix, so the
     * painted pixels line up with those bounds. sourceBitmap has to be set first.
     */
    public final void updateMatrix(){
        drawMatrix = new Matrix();
        float sourceWidth = sourceBitmap.getWidth();
        float sourceHeight = sourceBitmap.getHeight();

        RectF matrixSourceRect = new RectF(0, 0, sourceWidth, sourceHeight);
        RectF destinationRect = new RectF(0f, 0f, viewWidth, viewHeight);

        drawMatrix.setRectToRect(matrixSourceRect, destinationRect, Matrix.ScaleToFit.CENTER);
        shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(drawMatrix);
        arcPaint.setShader(shader);
        drawMatrix.mapRect(arcBounds, matrixSourceRect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Angles run clockwise from 3 o'clock, so a start of 90 is the bottom of the circle. With
        // useCenter true the call draws a pie wedge filled by the shader.
        canvas.drawArc(arcBounds, 90f, sweepDegree, true, arcPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Compares the sizes of the measure specs and uses the spec of the smaller one for both
        // sides to keep the view square.
        if (MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)){
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // With no image yet, setBmp fits the image to this size once it is called.
        if (sourceBitmap != null) {
            updateMatrix();
        }
    }

    /**
     * Recycles the previous image and decodes the new one. It then refits the shader and bounds to
     * the current viewWidth and viewHeight and redraws.
     */
    public void setBmp(int bitmapResourceId){
        if (sourceBitmap != null && !sourceBitmap.isRecycled()){
            sourceBitmap.recycle();
        }
        sourceBitmap = BitmapFactory.decodeResource(getResources(), bitmapResourceId);
        updateMatrix();
        invalidate();
    }


    /**
     * Keeps the sweep within limits: setDegree(400) draws 305 degrees and setDegree(10) draws 55.
     * postInvalidate lets callers use this method off the UI thread.
     */
    public void setDegree(float degree)
    {
        this.sweepDegree = degree;
        if (this.sweepDegree > 305f) {
            this.sweepDegree = 305f;
        }
        if (this.sweepDegree < 55f) {
            this.sweepDegree = 55f;
        }
        postInvalidate();
    }
}
