// Stand-in for com.netease.nim.uikit.common.ui.recyclerview.WrapContentLinearLayoutManager of the
// NetEase NIM UI kit (here com.netease.nim.helper), which is not served.
package com.netease.nim.helper;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives the data changing under a running layout pass (it logs the
 * inconsistency instead of crashing, as the UI kit's does).
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("WrapContentLinearLayout", "Inconsistent list data during layout: " + e.getMessage());
        }
    }
}
