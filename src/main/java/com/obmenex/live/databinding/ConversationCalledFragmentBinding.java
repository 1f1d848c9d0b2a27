/*
 * Holds the views of the called-list fragment as fields, assigned once from the values a subclass
 * passes after mapping its layout.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

public abstract class ConversationCalledFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final com.obmenex.live.databinding.ConversationEmptyCalledLayoutBinding emptyCalledLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.obmenex.live.customview.SliderTabView sliderTab;
    /**
     * _localFieldCount tells ViewDataBinding how many observed fields to track. The subclass
     * passes 1, for the empty-state binding. The view arguments follow the order in which the
     * subclass casts its slots.
     */
    public ConversationCalledFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView commonHeaderTitle, android.widget.ImageView ivBack, com.obmenex.live.databinding.ConversationEmptyCalledLayoutBinding emptyCalledLayout
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView
        , com.obmenex.live.customview.SliderTabView sliderTab, android.widget.RelativeLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.emptyCalledLayout = emptyCalledLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.sliderTab = sliderTab;
    }

}
