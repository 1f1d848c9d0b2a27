/*
 * Snaps a horizontally scrolled RecyclerView to whole pages after a user drag, and reports the
 * first visible position whenever scrolling stops. onScrolled accumulates the pixel offset and the
 * last direction, and onScrollStateChanged uses them when a drag ends. The caller must assign
 * layoutManager, pageListener and a nonzero pageSize before the list first goes idle.
 */
package com.obmenex.live.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RvScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;
    public PageSettleListener pageListener;
    public int pageSize;

    public String scrollDirection;
    public int scrollOffset;
    /**
     * 1 while a user drag is in progress. Resetting it to 0 keeps the snap from running again on
     * the idle that ends the corrective scroll.
     */
    public int dragging;


    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if(newState == (RecyclerView.SCROLL_STATE_DRAGGING) && dragging == (0)) dragging = 1; // dragging started

        // dragging stopped
        if(newState == (RecyclerView.SCROLL_STATE_IDLE) && dragging == (1)) {
            // Example with pageSize 300 and offset 450: a rightward drag scrolls 150 more to reach
            // 600, and a leftward one scrolls back 150 to reach 300. Java's remainder takes the
            // dividend's sign, so negating the divisor in the left branch changes nothing.
            if (scrollOffset % pageSize != (0))
            {
                if("right".equals(scrollDirection)) {
                    recyclerView.smoothScrollBy(pageSize - (scrollOffset % pageSize), 0);
                }
                if("left".equals(scrollDirection)) {
                    recyclerView.smoothScrollBy(-(scrollOffset % -pageSize), 0);
                }
            }
            dragging = 0;
        }

        if (newState == (RecyclerView.SCROLL_STATE_IDLE)) {
            // Runs on every idle, so the listener also hears about the idle that ends the snap
            // scroll.
            pageListener.onPageSettled(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollOffset += dx;

        if (dx < 0) {
            scrollDirection = "left";
        } else if (dx > 0) {
            scrollDirection = "right";
        }
    }

    public interface PageSettleListener {
        void onPageSettled(int pageNum);
    }

}
