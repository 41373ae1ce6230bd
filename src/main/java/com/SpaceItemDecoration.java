package com;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around the items of a list or grid of {@code spanCount} columns: {@code top} and
 * {@code bottom} around every row, {@code left}/{@code right} shared out between the columns so
 * all columns keep the same width ({@code includeEdge}: the outer edges get the full spacing).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int orientation;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final boolean includeEdge;

    public SpaceItemDecoration(int spanCount, int orientation, int left, int top, int right,
                               int bottom, boolean includeEdge) {
        this.spanCount = spanCount;
        this.orientation = orientation;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position and gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column comes from the adapter position, which is exact only when every item takes
        // one span.
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and left = right = 30, columns 0, 1 and 2 get 30/10, 20/20 and
            // 10/30. Every column loses 40 px, so widths match.
            outRect.left = left - column * left / spanCount;
            outRect.right = (column + 1) * right / spanCount;
        } else {
            // With spanCount 3 and 30 px, columns get 0/20, 10/10 and 20/0. Outer edges get
            // nothing and every column loses 20 px.
            outRect.left = column * left / spanCount;
            outRect.right = right - (column + 1) * right / spanCount;
        }
        outRect.top = top;
        outRect.bottom = bottom;
    }
}
