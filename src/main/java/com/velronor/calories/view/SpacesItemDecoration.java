package com.velronor.calories.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a RecyclerView list or grid, in pixels: {@code horizontalSpace} between columns
 * (or side margins of a vertical list), {@code verticalSpace} between rows (or top and bottom
 * margins of a horizontal list). Only gaps between items are added along the list's direction,
 * none before the first or after the last item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            gridOffsets(outRect, position, (GridLayoutManager) layoutManager);
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
            boolean first = position == 0;
            boolean reverse = linear.getReverseLayout();
            if (linear.getOrientation() == RecyclerView.VERTICAL) {
                outRect.left = horizontalSpace;
                outRect.right = horizontalSpace;
                // The gap goes on the side facing the previous item.
                if (!first) {
                    if (reverse) {
                        outRect.bottom = verticalSpace;
                    } else {
                        outRect.top = verticalSpace;
                    }
                }
            } else {
                outRect.top = verticalSpace;
                outRect.bottom = verticalSpace;
                if (!first) {
                    if (reverse) {
                        outRect.right = horizontalSpace;
                    } else {
                        outRect.left = horizontalSpace;
                    }
                }
            }
        } else {
            outRect.set(horizontalSpace / 2, verticalSpace / 2, horizontalSpace / 2, verticalSpace / 2);
        }
    }

    /**
     * Columns share the gaps so every cell keeps the same width: column c of n gets
     * c*h/n on its left and h-(c+1)*h/n on its right; every row but the first gets the vertical
     * gap above it.
     */
    private void gridOffsets(Rect outRect, int position, GridLayoutManager layoutManager) {
        int spanCount = layoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int column = lookup.getSpanIndex(position, spanCount);
        int span = lookup.getSpanSize(position);
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + span) * horizontalSpace / spanCount;
        if (lookup.getSpanGroupIndex(position, spanCount) > 0) {
            outRect.top = verticalSpace;
        }
    }
}
