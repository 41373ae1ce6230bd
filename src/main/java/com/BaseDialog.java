/*
 * StyledDialog subclass that exposes its custom view and lets the builder set a layout resource as
 * the content.
 */
package com;

import android.content.Context;
import android.view.View;

/** The questionnaire's and playlist editor's name for {@link StyledDialog}. */
public class BaseDialog extends StyledDialog {

    public BaseDialog(StyledDialog.Builder builder) {
        super(builder);
    }

    /**
     * The view given through the builder's custom view, read from StyledDialog.
     */
    public View getContentView() {
        return customView;
    }

    public static class Builder extends StyledDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        /**
         * Returns this rather than the result of customView, so chained calls keep the
         * BaseDialog.Builder type.
         */
        public Builder setContentView(int layoutRes, boolean wrapInScrollView) {
            customView(layoutRes, wrapInScrollView);
            return this;
        }
    }
}
