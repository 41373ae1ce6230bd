/*
 * A square knob control that draws a bitmap turned by degree about the view's centre, with degree
 * kept between 55 and 305. Dragging a finger around the centre turns it. Each move turns the touch
 * point into an angle with calculateAngle, adds the change since the last point to degree, clamps
 * the result and reports it to an OnDegreeChangeListener. The bitmap comes from the knob_src
 * resource through loadBackground, or from setBmp, and updateBitmapGeometry must run after either
 * one so that bitmapRect matches the new bitmap. onComplete refreshes the background through
 * SkinBackgroundHelper and reloads the knob bitmap.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.CompletionListener;
import com.DrawableResolver;
import com.ResourceMapper;
import com.SkinBackgroundHelper;
import com.raldeza.music.player.mp3.R;

public class SkinInnnerCircleView extends View implements CompletionListener {

    public int backgroundResId = 0;
    /**
     * Set when a move reaches the 55-degree stop at a step point. While it is set, onStep is held
     * back.
     */
    public boolean atMinBound;
    public boolean atMaxBound;
    public SkinBackgroundHelper skinHelper;

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // This is null while the View constructor runs, because skinHelper is assigned only later
        // in this class's constructor.
        if (this.skinHelper != null) {
            this.skinHelper.backgroundResId = resid;
            this.skinHelper.applyBackground();
        }
    }

    public final void loadBackground() {
        // ResourceMapper may change the id before it is used. A result of 0 leaves the current
        // bitmap unchanged.
        backgroundResId = ResourceMapper.checkResourceId(backgroundResId);

        if (backgroundResId != 0) {
            Drawable drawable = DrawableResolver.resolve(getContext(), backgroundResId);

            // The drawable must report a positive intrinsic width and height, because
            // Bitmap.createBitmap rejects zero or negative sizes. Drawables that are not fully
            // opaque get an ARGB_8888 bitmap, and opaque ones get the smaller RGB_565.
            if (drawable != null) {
                //创建合适的图片宽和高的bitmap
                Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                //创建画布
                Canvas canvas = new Canvas(bmp);
                //设置drawable的位置
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                //绘制图片
                drawable.draw(canvas);
                // Replaces whatever bitmap setBmp or an earlier load placed here.
                bitmap = bmp;
            }
        }
    }

    public SkinInnnerCircleView(Context context) {
        this(context, null);
    }

    public SkinInnnerCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinInnnerCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SkinInnnerCircleView, defStyleAttr, 0);
        if (typedArray.hasValue(R.styleable.SkinInnnerCircleView_knob_src)) {
            this.backgroundResId = typedArray.getResourceId(R.styleable.SkinInnnerCircleView_knob_src, 0);
        }
        typedArray.recycle();
        skinHelper = new SkinBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
        // No size is known yet at this point, so updateBitmapGeometry leaves the centre at 0, 0
        // until onSizeChanged supplies the real size.
        loadBackground();
        updateBitmapGeometry();
        // Repeats the rectangle that updateBitmapGeometry sets when a bitmap exists. Without a
        // bitmap it is an empty 0 by 0 rectangle.
        this.bitmapRect = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
    }

    public RectF viewRect;
    public float viewWidth;
    public float viewHeight;
    public float touchX;
    // 刻度转动的圆心的X
    public float centerX;
    public float touchY;
    // 刻度转动的圆心的Y
    public float centerY;
    /**
     * Angle of the previous touch point, so that each move adds only the change since then.
     */
    public float lastAngle;
    // 刻度的角度
    public float degree = 0f;
    /**
     * Reused on every frame. setRectToRect in onDraw resets it before the rotation is added.
     */
    public Matrix matrix = new Matrix();
    /**
     * When false, onTouchEvent ignores touches and returns false so other views receive them.
     * setDegree still works.
     */
    public boolean enabled = true;
    // 放置刻度的bitmap
    public Bitmap bitmap;
    public RectF bitmapRect;
    public int bitmapWidth;
    public int bitmapHeight;
    public double diagonal;
    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint paint = new Paint();

    /**
     * 计算触摸点相对圆心的角度
     * <p/>
     * 以正半轴为0度角计起（即：0-90为第一象限，90-180为第二象限，180-270 为第三象限 ，270-360为第四象限）
     */
    public static float calculateAngle(float centerX, float centerY, float touchX, float touchY) {
        // Returns degrees from 0 up to 360 in screen coordinates, where y grows downward, so the
        // angle grows clockwise as View rotation does. With the centre at 100, 100, a touch at
        // 110, 110 gives 45, a touch at 90, 110 gives 135, and a touch at 110, 90 gives 315.
        float tan;
        double angle;
        // 获取两个点在X轴和Y轴的坐标系的角度
        float touchAngleX = touchX - centerX;
        float touchAngleY = touchY - centerY;

        if (touchAngleX != 0) {
            // 获取touch点击坐标的在第一象限的正切值
            tan = Math.abs(touchAngleY / touchAngleX);
            if (touchAngleX > 0) {
                // 点在X轴右侧
                if (touchAngleY >= 0) {
                    // 点在第四象限
                    angle = Math.atan(tan);
                } else {
                    // 点在第一象限
                    angle = 2 * Math.PI - Math.atan(tan);
                }
            } else {
                // 点在X轴左侧
                if (touchAngleY >= 0) {
                    // 点在第三象限
                    angle = Math.PI - Math.atan(tan);
                } else {
                    // 点在第二象限
                    angle = Math.PI + Math.atan(tan);
                }
            }
        } else {
            // touchAngleX = 0
            if (touchAngleY > 0) {
                // 点在Y轴上
                angle = Math.PI / 2;
            } else {
                // A point straight above the centre, or the centre itself, gives -90 here.
                angle = -Math.PI / 2;
            }
        }
        return (float) (angle * 180 / Math.PI);
    }

    @Override
    public void onComplete() {
        if (skinHelper != null) {
            skinHelper.applyBackground();
        }
        // Reloads the bitmap after a skin change and fits it to the view.
        loadBackground();
        updateBitmapGeometry();
        invalidate();
    }

    /**
     * 更新bitmap的几何形状
     */
    public final void updateBitmapGeometry() {

        // The touch centre is the view centre, the point onDraw rotates the bitmap around. For
        // example, a 200x200 view gives a centre at 100, 100. With no bitmap, the centre is left
        // unchanged. bitmapRect follows the bitmap's size, so onDraw fits a new bitmap whole.
        if (bitmap != null) {
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            // 计算对角线长度
            if (viewWidth < bitmapWidth) {
                diagonal = Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);
            } else if (viewHeight < bitmapHeight) {
                diagonal = Math.sqrt(viewHeight * viewHeight + viewWidth * viewWidth);
            } else {
                diagonal = Math.sqrt(bitmapWidth * bitmapWidth + bitmapHeight
                        * bitmapHeight);
            }
            centerX = viewWidth / 2f;
            centerY = viewHeight / 2f;
            bitmapRect = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
        }
    }

    /**
     * 获取当前刻度的角度
     */
    public float getDegree() {
        return degree;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Fits the whole bitmap inside viewRect, keeping its shape and centring it. It then turns
        // the bitmap about the view centre by moving it to the origin, rotating it and moving it
        // back. For example, a 100x50 bitmap in a 200x200 view is scaled by 2 to 200x100 and
        // placed 50 px down.
        matrix.setRectToRect(bitmapRect, viewRect, Matrix.ScaleToFit.CENTER);
        matrix.postTranslate(-viewWidth / 2f, -viewHeight / 2f);
        matrix.postRotate(degree);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
        // The filter turns on anti-aliasing and bitmap filtering, which smooths the edges of the
        // turned bitmap.
        canvas.setDrawFilter(drawFilter);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽高都使用较小的测量值
        if (MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)) {
            // For example, a 300 by 500 offer measures both sides from the width spec, which gives
            // a 300 by 300 square.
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
        // 重新确定控件坐标系
        viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // Touch angles are measured from centerX and centerY, so the centre must be worked out
        // again whenever the size changes.
        updateBitmapGeometry();
    }

    public OnDegreeChangeListener listener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }

        // The method returns true for every action, including ACTION_DOWN, so the view receives
        // the rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchX = event.getX();
                touchY = event.getY();
                lastAngle = calculateAngle(centerX, centerY, touchX, touchY);
                if (listener != null) {
                    listener.onStart();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                touchX = event.getX();
                touchY = event.getY();
                float angle = calculateAngle(centerX, centerY, touchX, touchY);
                // Crossing the 0/360 line causes a jump of nearly 360 degrees. Folding it back
                // keeps the small real move: going from 350 to 10 gives -340, which is corrected
                // to 20.
                float gapAngle = angle - lastAngle;
                if (gapAngle < -270) {
                    gapAngle = gapAngle + 360;
                } else if (gapAngle > 270) {
                    gapAngle = gapAngle - 360;
                }
                // degree starts at 0, which is below the range, until setDegree or the first move
                // clamps it to 55 or more.
                degree += gapAngle;
                //最大角度
                if (degree > 305f) {
                    degree = 305f;
                }
                //最小角度
                if (degree < 55f) {
                    degree = 55f;
                }
                if (listener != null) {
                    listener.onAngleChanged(degree);
                    // A step point is where the whole part of degree minus 55 divides evenly by
                    // 12. For example, 67.4 gives 12 and fires, while 70 gives 15 and does not. A
                    // slow drag therefore fires onStep about every 12 degrees, but a fast move can
                    // skip a point.
                    if ((int) (degree - 55) % 12 == 0) {
                        //不在边界时才回调
                        if (atMinBound == false && atMaxBound == false) {
                            listener.onStep(degree);
                        }
                        // The flags change only at step points and only after the callback check.
                        // Reaching 55 sets atMinBound, so holding the finger on that stop does not
                        // repeat onStep.
                        if (degree <= 55) {
                            atMinBound = true;
                        } else if (degree >= 60) {
                            atMinBound = false;
                        }
                        if (degree >= 305) {
                            atMaxBound = true;
                        } else if (degree <= 300) {
                            atMaxBound = false;
                        }
                    }
                }
                lastAngle = angle;
                // Schedules a redraw, and onDraw then reads the updated degree.
                postInvalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStop();
                }
                break;
        }
        return true;
    }

    public void setBmp(int resid) {
        // The old bitmap is recycled before the new one is decoded, so any code still holding the
        // old Bitmap must not draw it afterwards.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = BitmapFactory.decodeResource(getResources(), resid);

        // Needed so that bitmapRect matches the new bitmap's size. A later onComplete with a
        // knob_src resource replaces this bitmap again.
        updateBitmapGeometry();
        postInvalidate();
    }

    /**
     * 设置刻度的角度
     */
    public void setDegree(float degree) {
        // Applies the same 55 to 305 clamp as dragging, so 400 becomes 305 and 10 becomes 55. No
        // listener is notified.
        this.degree = degree;
        if (this.degree > 305f) {
            this.degree = 305f;
        }
        if (this.degree < 55f) {
            this.degree = 55f;
        }
        postInvalidate();
    }

    /**
     * 设置控件是否可用
     */
    public void setEnable(boolean enable) {
        enabled = enable;
    }

    /**
     * 设置刻度改变监听器
     */
    public void setOnChangeListener(OnDegreeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 刻度改变监听器
     */
    public interface OnDegreeChangeListener {
        /**
         * Called on ACTION_DOWN, before any move.
         */
        public void onStart();

        /**
         * Called at 12-degree step points, but not while atMinBound or atMaxBound is set.
         */
        public void onStep(float degree);

        /**
         * Called on every move with the clamped degree, even when the value did not change.
         */
        public void onAngleChanged(float degree);

        /**
         * Called on ACTION_UP or ACTION_CANCEL.
         */
        public void onStop();
    }

}
