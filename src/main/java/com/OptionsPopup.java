/*
 * Wraps contentView in a focusable PopupWindow with a transparent background. create() must run
 * after contentView is set and before showAtAnchorView, or popupWindow is null there.
 * showAtAnchorView measures the content and turns the gravity codes into offsets for
 * showAsDropDown, whose origin is the anchor's bottom-left corner.
 */
package com;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup menu next to an anchor view. Vertical gravity: 0 centre, 1 above, 2 below, 3 top edges
 * aligned (opens downwards), 4 bottom edges aligned (opens upwards); horizontal gravity: 0 centre,
 * 1 left of the anchor, 2 right of it, 3 left edges aligned, 4 right edges aligned.
 */
public class OptionsPopup {
    public View contentView;
    public int layoutId;
    public boolean dismissOnOutsideTouch;
    public PopupWindow popupWindow;

    public OptionsPopup create() {
        if (contentView == null) {
            throw new IllegalStateException("contentView is not set");
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(dismissOnOutsideTouch);
        return this;
    }

    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int xOff, int yOff) {
        // Unspecified measurement gives the content's natural size before it has been laid out.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int x = xOff;
        int y = yOff;
        switch (horizontalGravity) {
            // Horizontal gravity 3, or any unknown code, leaves x at xOff, which aligns the left
            // edges.
            case 0: x += (anchor.getWidth() - width) / 2; break;
            case 1: x -= width; break;
            case 2: x += anchor.getWidth(); break;
            case 4: x += anchor.getWidth() - width; break;
            default: break;
        }
        switch (verticalGravity) {
            // Offsets start at the anchor's bottom; e.g. with an anchor 40 high and a popup 100
            // high, gravity 0 gives y = yOff - 70, so the popup spans 30 above the anchor's top to
            // 30 below its bottom. Gravity 2 and unknown codes leave the popup below.
            case 0: y -= (anchor.getHeight() + height) / 2; break;
            case 1: y -= anchor.getHeight() + height; break;
            case 3: y -= anchor.getHeight(); break;
            case 4: y -= height; break;
            default: break;
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
