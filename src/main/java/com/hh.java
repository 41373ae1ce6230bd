package com;

import android.content.Context;

/** The music screens' name for {@link StyledDialog}; {@link c} is its builder. */
public class hh extends StyledDialog {

    public hh(StyledDialog.Builder builder) {
        super(builder);
    }

    public static class c extends StyledDialog.Builder {
        public c(Context context) {
            super(context);
        }

        /** A custom view from a layout. */
        public c a(int layoutRes, boolean wrapInScrollView) {
            customView(layoutRes, wrapInScrollView);
            return this;
        }
    }
}
