/*
 * Serializable, immutable record of a grid cell's starting column and row, how many spans it
 * covers, and whether it spans the full row.
 */
package com;

import java.io.Serializable;

public class GridSpanInfo implements Serializable {
   public final int columnStart, rowStart, spanCount;
   public final boolean fullSpan;

    public GridSpanInfo(int columnStart, int rowStart, int spanCount, boolean fullSpan) {
        this.columnStart = columnStart;
        this.rowStart = rowStart;
        this.spanCount = spanCount;
        this.fullSpan = fullSpan;
    }
}
