/*
 * Turns a LinearLayoutManager into a pager showing one item per page, by attaching a
 * PagerSnapHelper and listening for its own children being attached or detached. The scroll
 * overrides record the last scroll delta, and the detach callback uses it to report which way a
 * page left. When scrolling goes idle, the snapped view's position is reported as the selected
 * page. Every callback is skipped until setPageListener supplies a listener.
 */
package com.obmenex.live.listener;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import pager.PageChangeCallback;

public class ViewPagerLayoutManager extends LinearLayoutManager
        implements RecyclerView.OnChildAttachStateChangeListener {
    
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Last dx or dy handed to the scroll methods. A positive value means the content moved toward
     * later positions in a non-reversed layout.
     */
    public int lastScrollDelta;
    public PageChangeCallback pageListener;
    
    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }
    
    public ViewPagerLayoutManager(Context context, int orientation, boolean reversed) {
        super(context, orientation, reversed);
    }
    
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }
    
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Fires whenever exactly one child is attached at that moment, as when the first page
        // appears.
        if (pageListener != null && getChildCount() == 1) {
            pageListener.onInitComplete();
        }
    }
    
    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (lastScrollDelta > 0) {
            if (pageListener != null) {
                pageListener.onPageRelease(true, getPosition(view));
            }
        } else
            if (pageListener != null) {
                pageListener.onPageRelease(false, getPosition(view));
            }
    }
    
    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            final View view = snapHelper.findSnapView(this);
            if (view == null) {
                return;
            }
            
            final int position = getPosition(view);
            // Exactly one child means the snap left a single page on screen. The second argument
            // is true when that page is the last adapter item.
            if (pageListener != null && getChildCount() == 1) {
                pageListener.onPageSelected(position, (position == getItemCount() - 1));
            }
        }
    }
    
    public void setPageListener(PageChangeCallback listener) {
        this.pageListener = listener;
    }
    
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
    
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
    
}
