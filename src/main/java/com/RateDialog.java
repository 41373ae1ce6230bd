/*
 * Shows a rating dialog whose header image and accent colour come from the caller, and reports the
 * chosen stars or a cancel to an optional RateCallback. Both paths dismiss the dialog before
 * telling the callback, and a rating ends with a thank-you toast whatever the star count.
 */
package com;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.raldeza.music.player.mp3.R;

/** Five-star rating dialog: four stars or more open the store page, fewer just thank the user. */
public class RateDialog extends Dialog {
    public final Activity activity;
    public final int headerRes;
    public final int accentColor;
    public final RateCallback callback;

    public RateDialog(Activity activity, int headerRes, String accentColor, RateCallback callback) {
        super(activity);
        this.activity = activity;
        this.headerRes = headerRes;
        // parseColor throws IllegalArgumentException for a string it cannot read, so a bad colour
        // fails the constructor, not onCreate.
        this.accentColor = Color.parseColor(accentColor);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((ImageView) findViewById(R.id.rate_bg)).setImageResource(headerRes);
        RatingBar stars = findViewById(R.id.rate_starbar);
        TextView yes = findViewById(R.id.rate_yes_tv);
        yes.setTextColor(accentColor);
        // getRating is a float and the cast truncates, e.g. 3.5 stars becomes 3, which does not
        // open the store.
        yes.setOnClickListener(v -> rate((int) stars.getRating()));
        findViewById(R.id.rate_cancel_tv).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    public void rate(int rating) {
        dismiss();
        if (callback != null) {
            callback.onRated(rating);
        }
        if (rating >= 4) {
            String pkg = activity.getPackageName();
            try {
                // The market scheme needs a store app; without one ActivityNotFoundException leads
                // to the same page in a browser.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            }
        }
        // Shown for every rating, both after the store opens and when it does not.
        Toast.makeText(activity, R.string.rate_tanks_rate, Toast.LENGTH_SHORT).show();
    }
}
