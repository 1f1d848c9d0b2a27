package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the "me" tab: the profile header and the function list in a refresh layout.
 */
public abstract class MyTabFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.obmenex.live.workshop.hotcenter.view.MyCenterHeaderView header;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The parameters follow the slot order of MyTabFragmentBindingImpl.
     */
    public MyTabFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.obmenex.live.workshop.hotcenter.view.MyCenterHeaderView header
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.header = header;
        this.recyclerView = recyclerView;
    }
}
