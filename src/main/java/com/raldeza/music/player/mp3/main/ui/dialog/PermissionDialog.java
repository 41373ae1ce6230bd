/*
 * Shows a dialog that asks for the record-audio permission, with no title bar and a transparent
 * background, and only MainActivity can host it because the constructor casts its context to that
 * type. onCreate sets the layout, binds the views through ButterKnife and gives the allow button a
 * pressed-state image. Clicks arrive at onViewClicked. Allow asks the activity for the permission
 * and dismisses the dialog, while close dismisses it and has the activity check permissions again.
 * The back key runs the same check, and showing the dialog stores false under the
 * "is_first_start_app" preference.
 */
package com.raldeza.music.player.mp3.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.AppUtils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

public class PermissionDialog extends Dialog {
    public ImageView mIvAllow;
    public ImageView mIvClose;
    public TextView mTvContent;
    public TextView mTvEnd;
    public TextView mTvTitle;
    public MainActivity mActivity;

    public PermissionDialog(Context context) {
        // Theme 0 makes Dialog fall back to the context's default dialog theme.
        super(context, 0);
        // The cast throws ClassCastException for any other context, so only MainActivity can
        // create this dialog.
        this.mActivity = (MainActivity) context;
        // requestFeature must run before any content is set, which is why it sits in the
        // constructor ahead of onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into the window's content frame, so the layout keeps its width.
        getWindow().setContentView(R.layout.dialog_permission);
        View permissionView = getWindow().getDecorView();
        // mIvAllow stays null until this bind runs, so the drawable setup below must come after
        // it.
        ButterKnife.bind(this, permissionView);
        setCanceledOnTouchOutside(false);
        Context context = getContext();
        StateListDrawable stateList = new StateListDrawable();
        Drawable drawableNormal = context.getResources().getDrawable(R.drawable.ic_permit_allow_n);
        Drawable drawablePress = context.getResources().getDrawable(R.drawable.ic_permit_allow_p);
        // A StateListDrawable uses the first state set that matches. The pressed entry must come
        // before the empty set, because the empty set matches every state.
        stateList.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, drawablePress);
        stateList.addState(new int[0], drawableNormal);
        this.mIvAllow.setImageDrawable(stateList);
    }

    @Override
    public void onBackPressed() {
        // The check runs before the super call, which closes the dialog.
        this.mActivity.checkPermissions();
        super.onBackPressed();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_allow:
                // onGranted starts the visualizer and onDone re-checks permissions. The dialog is
                // dismissed right after the request is made, without waiting for its result.
                this.mActivity.requestPermission(new Callback() {
                    public void onGranted() {
                        PermissionDialog.this.mActivity.startVisualizerCallback();
                    }

                    public void onDone() {
                        PermissionDialog.this.mActivity.checkPermissions();
                    }
                }, "android.permission.RECORD_AUDIO");
                dismiss();
                return;
            case R.id.iv_close:
                dismiss();
                this.mActivity.checkPermissions();
                return;
            default:
                return;
        }
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show(), so the flag is cleared only once the dialog is actually on
        // screen.
        AppUtils.putBooleanPref(getContext(), "is_first_start_app", false);
    }

    public interface Callback extends MainActivity.PermissionCallback {
        void onGranted();

        void onDone();
    }
}
