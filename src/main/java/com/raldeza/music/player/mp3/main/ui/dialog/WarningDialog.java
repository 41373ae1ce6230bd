/*
 * Shows a warning dialog whose layout depends on the theme passed in. The boost-noise theme
 * selects the boost-noise layout, and any other theme selects the volume layout. The constructor
 * inflates, sets and binds the view, so the content and OK text views exist before show is called.
 * dismissAndNotify closes the dialog and then passes the click to an optional listener.
 */
package com.raldeza.music.player.mp3.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

public class WarningDialog extends Dialog {
    public TextView mTvContent;
    public TextView mTvOk;
    public int theme;

    public WarningDialog(Context context, int theme) {
        super(context, theme);
        // The cast throws unless the context is a MainActivity, and the local value is not kept.
        MainActivity mActivity = (MainActivity) context;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.theme = theme;
        int layoutId;
        if (this.theme == R.style.dialog_theme_boost_noise) {
            layoutId = R.layout.dialog_warning_boost_noise;
        } else {
            layoutId = R.layout.dialog_warning_volume_hurt;
        }
        // The null parent means the root view's own layout params from the XML are not applied.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        getWindow().setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
    }

    public void dismissAndNotify(View.OnClickListener listener, View clickedView) {
        // The dialog is dismissed first, so the listener runs after it has closed. A null listener
        // only closes it.
        dismiss();
        if (listener != null) {
            listener.onClick(clickedView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void show() {
        super.show();
    }
}
