package com;

import androidx.recyclerview.widget.ItemTouchHelper;

/** The ItemTouchHelper that drags the rows of the manage lists. */
public class DragHelper extends ItemTouchHelper {
    /**
     * Adds nothing; the callback decides which rows move.
     */
    public DragHelper(Callback callback) {
        super(callback);
    }
}
