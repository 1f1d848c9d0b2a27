// Stand-in for the NetEase NIM UIKit grid layout manager (com.netease.nim.helper), which is not served.
package com.netease.nim.helper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid layout manager that survives an adapter whose data changed without the matching
 * notification: the inconsistency RecyclerView reports while laying out is dropped instead of
 * crashing the screen, and the next layout pass shows the current data.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The data set changed under the layout pass; the pending notification lays it out
            // again.
        }
    }
}
