/*
 * Sets per-item offsets: the first item gets topSpaceHeight above it, the last gets
 * bottomSpaceHeight below it, and every other item gets verticalSpaceHeight below it, so the gaps
 * sit only between items.
 */
package com.belbetec.belbetec.util.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a vertical gap between the items of a list, and optionally above the first item and below
 * the last one. Sizes are in pixels.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;
    private final int topSpaceHeight;
    private final int bottomSpaceHeight;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this(verticalSpaceHeight, 0, 0);
    }

    public VerticalSpaceItemDecoration(int verticalSpaceHeight, int topSpaceHeight, int bottomSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
        this.topSpaceHeight = topSpaceHeight;
        this.bottomSpaceHeight = bottomSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        if (position == 0) {
            outRect.top = topSpaceHeight;
        }
        // Example with 3 items, gap 8, top 16 and bottom 24: item 0 gets top 16 and bottom 8, item
        // 1 gets bottom 8, and item 2 gets bottom 24 instead of a gap. The one-argument
        // constructor passes 0 for both ends.
        if (position == itemCount - 1) {
            outRect.bottom = bottomSpaceHeight;
        } else {
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
