/*
 * Builds the dialog's view tree in code from the builder's public fields. A vertical root holds
 * either the custom view, optionally inside a ScrollView, or a padded content text, followed by a
 * right-aligned button row. The constructor reads the builder once, so later builder changes do
 * not alter the layout. Only autoDismiss is read again, at each click, through the kept builder
 * reference.
 */
package com;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The app's dialog: a content text or a custom view above negative and positive buttons, built
 * from a {@link Builder}. A button click calls its callback and dismisses the dialog unless
 * {@code autoDismiss(false)} was set. BaseDialog and MaterialDialog are this dialog.
 */
public class StyledDialog extends AppCompatDialog {

    public interface ButtonCallback {
        void onClick(StyledDialog dialog, DialogButton which);
    }

    /**
     * Kept after construction because each button click reads autoDismiss from it.
     */
    public final Builder builder;
    protected final View customView;
    private final TextView positiveButton;
    private final TextView negativeButton;

    public StyledDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        // Converts dp to pixels: 24 dp at density 2.0 gives 48 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        customView = builder.customView;
        if (customView != null) {
            View body = customView;
            if (builder.wrapInScroll) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(customView);
                body = scroll;
            }
            // Keeps the layout's own size; a view without layout params fills the dialog's width.
            root.addView(body);
        } else if (builder.content != null) {
            TextView content = new TextView(context);
            int padding = (int) (24 * density);
            // The bottom gets half padding: at density 3.0 that is 72 px on three sides and 36 px
            // below.
            content.setPadding(padding, padding, padding, padding / 2);
            content.setText(builder.content);
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // Both buttons are always created, even without text, so getActionButton never returns
        // null. Adding negative first puts positive at the far end.
        negativeButton = addButton(buttons, builder.negativeText, builder.negativeColorSet,
                builder.negativeColor, builder.onNegative, DialogButton.NEGATIVE, density);
        positiveButton = addButton(buttons, builder.positiveText, builder.positiveColorSet,
                builder.positiveColor, builder.onPositive, DialogButton.POSITIVE, density);
        // The row is left out when both texts are null, so a dialog with no buttons shows no empty
        // strip.
        if (builder.positiveText != null || builder.negativeText != null) {
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.showListener != null) {
            setOnShowListener(builder.showListener);
        }
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
    }

    /**
     * colorSet tells an unset colour apart from a colour whose int value is 0, so the button keeps
     * its default text colour unless one was given.
     */
    private TextView addButton(LinearLayout row, CharSequence text, boolean colorSet, int color,
                               ButtonCallback callback, DialogButton which, float density) {
        TextView button = new TextView(getContext());
        int padding = (int) (16 * density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        if (colorSet) {
            button.setTextColor(color);
        }
        // A null text hides the button with GONE, so it also takes no room in the row.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, which);
            }
            if (builder.autoDismiss) {
                dismiss();
            }
        });
        row.addView(button);
        return button;
    }

    /**
     * Any value other than NEGATIVE returns the positive button.
     */
    public TextView getActionButton(DialogButton which) {
        return which == DialogButton.NEGATIVE ? negativeButton : positiveButton;
    }

    /**
     * Mutable options read by the StyledDialog constructor; only some have setters, and the rest
     * are set as fields.
     */
    public static class Builder {
        public final Context context;
        public View customView;
        public boolean wrapInScroll;
        public CharSequence content;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public int positiveColor;
        public boolean positiveColorSet;
        public int negativeColor;
        public boolean negativeColorSet;
        public ButtonCallback onPositive;
        public ButtonCallback onNegative;
        public DialogInterface.OnShowListener showListener;
        public DialogInterface.OnDismissListener dismissListener;
        /**
         * Back press and outside touch cancel, and clicks dismiss, unless these defaults are
         * changed.
         */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public boolean autoDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Rejects a custom view once content is set; setting content afterwards is not checked
         * here.
         */
        public Builder customView(View view, boolean wrapInScrollView) {
            if (content != null) {
                throw new IllegalStateException("You cannot use customView() when you have content set.");
            }
            this.customView = view;
            this.wrapInScroll = wrapInScrollView;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // The throwaway LinearLayout parent lets the inflater build layout params from the
            // layout's root attributes without attaching the view to it.
            return customView(LayoutInflater.from(context).inflate(layoutRes, new LinearLayout(context), false),
                    wrapInScrollView);
        }

        public Builder positiveText(int textRes) {
            this.positiveText = context.getText(textRes);
            return this;
        }

        public Builder autoDismiss(boolean dismiss) {
            this.autoDismiss = dismiss;
            return this;
        }
    }
}
