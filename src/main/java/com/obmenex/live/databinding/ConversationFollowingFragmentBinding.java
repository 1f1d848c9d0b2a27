/*
 * Holds the following-list fragment's included empty-message binding, its list and its refresh
 * layout. The subclass fills them from its slot array.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

public abstract class ConversationFollowingFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.obmenex.live.databinding.LayoutEmptyMsgBinding emptyMsgBinding;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Parameter order matches the field order. The subclass passes the refresh layout from slot 0
     * because that view is the layout root.
     */
    public ConversationFollowingFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.obmenex.live.databinding.LayoutEmptyMsgBinding emptyMsgBinding, androidx.recyclerview.widget.RecyclerView listView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyMsgBinding = emptyMsgBinding;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

}
