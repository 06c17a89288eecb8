package com.drarotra.driver.widgets.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a list or grid with spanCount columns: space between rows (between
 * columns for a horizontal list), edge before the first row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int orientation;
    private final int space;
    private final int edge;

    /**
     * orientation is RecyclerView.HORIZONTAL (0) or RecyclerView.VERTICAL (1).
     */
    public SpaceItemDecoration(int spanCount, int orientation, int space, int edge) {
        this.spanCount = spanCount;
        this.orientation = orientation;
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int before = position >= 0 && position < spanCount ? edge : space;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = before;
        } else {
            outRect.left = before;
        }
    }
}
