package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the full-screen discover list in its refresh layout.
 */
public abstract class DiscoverFullFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The parameters follow the slot order of DiscoverFullFragmentBindingImpl.
     */
    public DiscoverFullFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
