/*
 * Keeps its measured width between a minimum and a maximum and hosts one child view that fills it.
 * setAdReportingLayout attaches that child and a() detaches it, each after calling
 * ViewUtils.prepareLayoutChange.
 */
package com.facebook.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.AdReportingLayout;
import com.ViewUtils;

public class x
  extends FrameLayout
{
  public View b;
  public int c;
  public int d;
  
  public void a()
  {
    ViewUtils.prepareLayoutChange(this);
    removeView(this.b);
    this.b = null;
  }
  
  // Clamps the measured width to the maximum first, then to the minimum
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    
    // A max of 0 or less turns off the upper bound. With max 300, a measured 420 becomes 300 and
    // the min check is skipped.
    if ((this.d > 0) && (getMeasuredWidth() > this.d))
    {
      setMeasuredDimension(this.d, getMeasuredHeight());
      
      return;
    }
    if (getMeasuredWidth() < this.c)
    {
      setMeasuredDimension(this.c, getMeasuredHeight());
      
      return;
    }
  }
  
  public void setAdReportingLayout(AdReportingLayout layout)
  {
    this.b = layout;
    
    // -1 by -1 is MATCH_PARENT in both directions, so the child fills this layout.
    this.b.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    
    ViewUtils.prepareLayoutChange(this);
    addView(this.b);
  }
  
  public void setMaxWidth(int maxWidth)
  {
    this.d = maxWidth;
  }
  
  public void setMinWidth(int minWidth)
  {
    this.c = minWidth;
  }
  
  protected x()
  {
    super(null);
  }
}
