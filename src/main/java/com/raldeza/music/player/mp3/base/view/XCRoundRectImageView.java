/*
 * Draws the image view's content clipped to a rounded rectangle. On each draw with a drawable set,
 * the drawable is rendered with the view's image matrix into a full-size offscreen bitmap. A
 * rounded-rectangle mask of radius cornerRadius is painted into a second bitmap, and the image is
 * composited onto it so only pixels inside the mask survive. That result is then copied onto the
 * view's canvas. The radius is read once from layout attributes in the three-argument constructor,
 * which the other two constructors reach by delegation. Without a drawable, drawing falls back to
 * the parent class.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.BaseImageView;
import com.raldeza.music.player.mp3.R;

public class XCRoundRectImageView extends BaseImageView {
  /**
   * One paint is reused across draws. Its transfer mode is set during compositing and cleared
   * before the final copy.
   */
  public Paint paint;
  public int cornerRadius;

  @Override public void onDraw(Canvas canvas) {
    Drawable drawable = getDrawable();
    if (drawable != null) {
      // Render the drawable with the current image matrix into an offscreen bitmap
      Bitmap drawableBitmap;
      if (drawable == null) {
        drawableBitmap = null;
      } else {
        drawableBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas drawableCanvas = new Canvas(drawableBitmap);
        Matrix imageMatrix = getImageMatrix();
        if (imageMatrix != null) {
          drawableCanvas.concat(imageMatrix);
        }
        drawable.draw(drawableCanvas);
      }
      // The corner radius is already in pixels. Radius 0 gives square corners.
      final int r = cornerRadius;

      Bitmap roundBitmap = Bitmap.createBitmap(drawableBitmap.getWidth(), drawableBitmap.getHeight(), Bitmap.Config.ARGB_4444);
      Canvas roundCanvas = new Canvas(roundBitmap);
      // Only the alpha of this opaque color matters, because SRC_IN keeps the source image
      // wherever the mask is opaque and discards it elsewhere.
      int color = 0xFF424242;

      final Rect rect = new Rect(0, 0, drawableBitmap.getWidth(), drawableBitmap.getHeight());
      final RectF rectF = new RectF(rect);

      paint.setAntiAlias(true);
      // The mask bitmap starts fully transparent, so the corners outside the rounded shape stay
      // empty after compositing.
      roundCanvas.drawARGB(0, 0, 0, 0);
      paint.setColor(color);
      roundCanvas.drawRoundRect(rectF, r, r, paint);

      // Keep only the part of the image that lies inside the rounded rectangle
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      roundCanvas.drawBitmap(drawableBitmap, rect, rect, paint);

      Rect rect1 = new Rect(0, 0, roundBitmap.getWidth(), roundBitmap.getHeight());
      Rect rect2 = new Rect(0, 0, getWidth(), getHeight());
      // Reset drops the SRC_IN mode. Without it, the copy onto the view's canvas would also be
      // masked against whatever is already drawn there.
      paint.reset();
      canvas.drawBitmap(roundBitmap, rect1, rect2, paint);
    } else {
      super.onDraw(canvas);
    }
  }

  public XCRoundRectImageView(Context context) {
    this(context, null);
  }

  public XCRoundRectImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint = new Paint();
    TypedArray typedArray = context
        .obtainStyledAttributes(attrs, R.styleable.XCRoundRectImageView, defStyleAttr, 0);
    // The radius is converted to whole pixels and defaults to 0. For example, a radius of 16px on
    // a 200x200 view rounds each corner with a 16px arc.
    cornerRadius = typedArray.getDimensionPixelSize(R.styleable.XCRoundRectImageView_xc_corner_radius, 0);
    typedArray.recycle();
  }
}
