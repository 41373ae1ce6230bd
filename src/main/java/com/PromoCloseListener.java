package com;

import android.view.View;

/**
 * Stand-in for the promo service (not available here): closes the promo dialog.
 */
public class PromoCloseListener implements View.OnClickListener {

    public final PromoDialog dialog;
    public final PromoApp app;

    public PromoCloseListener(PromoDialog dialog, PromoApp app) {
        this.dialog = dialog;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // Closing needs no promo data; it dismisses the dialog and nothing more.
        dialog.dismiss();
    }
}
