/*
 * Holds the conversations fragment's included empty-message binding, its banner view and its list,
 * all assigned once from the subclass constructor.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

public abstract class ConversationsFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.obmenex.live.databinding.LayoutEmptyMsgBinding emptyMsgBinding;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Parameter order matches the field order. The subclass passes slots 2, 3 and 4 here, and 1
     * observed field for the empty-message binding.
     */
    public ConversationsFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.obmenex.live.databinding.LayoutEmptyMsgBinding emptyMsgBinding, com.youth.banner.Banner banner
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyMsgBinding = emptyMsgBinding;
        this.banner = banner;
        this.recyclerView = recyclerView;
    }

}
