/*
 * Plain holder for an alert dialog's DialogInterface, its multi-choice checked flags and checkbox
 * listener, and a list view subclass.
 */
package com;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ListView;

/** The alert dialog's list state (appcompat's own AlertController is package-private). */
public class AlertController {
    public DialogInterface mDialog;

    public static class AlertParams {
        public boolean[] mCheckedItems;
        public DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;
    }

    /**
     * Adds only the two-argument constructor, the one XML inflation calls.
     */
    public static class RecycleListView extends ListView {
        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
