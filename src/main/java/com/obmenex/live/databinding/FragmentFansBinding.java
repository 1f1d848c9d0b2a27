package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the followers list: the included title bar and the list in its refresh layout.
 */
public abstract class FragmentFansBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.obmenex.live.databinding.CommonTitleBarLayoutBinding titleBar;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The parameters follow the slot order of FragmentFansBindingImpl.
     */
    public FragmentFansBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.obmenex.live.databinding.CommonTitleBarLayoutBinding titleBar
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
