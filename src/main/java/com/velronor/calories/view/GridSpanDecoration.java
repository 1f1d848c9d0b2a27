package com.velronor.calories.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid of cards, in pixels: the same space between the cells and along the
 * grid's edges, so every cell keeps the same width. Items spanning the whole row (headers, empty
 * and load-more views) get no spacing.
 */
public class GridSpanDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridSpanDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int span = lookup.getSpanSize(position);
        if (span >= spanCount) {
            return;
        }
        int column = lookup.getSpanIndex(position, spanCount);
        // Column c of n: space-c*space/n on the left, (c+1)*space/n on the right, so the outer
        // edges get the full space and the inner gaps add up to it too.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + span) * space / spanCount;
        if (lookup.getSpanGroupIndex(position, spanCount) == firstCellRow(lookup, spanCount, position)) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }

    /**
     * The row of the first grid cell (the first item narrower than the whole row), so the top
     * edge is spaced below full-width headers too.
     */
    private static int firstCellRow(GridLayoutManager.SpanSizeLookup lookup, int spanCount, int upTo) {
        for (int i = 0; i <= upTo; i++) {
            if (lookup.getSpanSize(i) < spanCount) {
                return lookup.getSpanGroupIndex(i, spanCount);
            }
        }
        return 0;
    }
}
