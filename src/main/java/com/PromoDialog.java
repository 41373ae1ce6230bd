package com;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for the promo service's dialog (not available here). PromoLoader finds no promo, so it
 * is never built.
 */
public class PromoDialog extends Dialog {

    public View closeButton;
    public ImageView iconView;
    public TextView titleView;
    public TextView descriptionView;
    public View actionButton;

    /**
     * Sets no content view, so the view fields stay null until assigned from outside.
     */
    public PromoDialog(Activity activity) {
        super(activity);
    }
}
