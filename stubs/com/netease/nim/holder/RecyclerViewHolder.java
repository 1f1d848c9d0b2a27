// Stand-in for com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder of the NetEase
// NIM UI kit (here com.netease.nim.holder), which is not served.
package com.netease.nim.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the items of one view type of a multi-type UI-kit list (registered with addItemType). The
 * list makes one per type, with itself as the constructor argument.
 *
 * @param <T> the list's adapter type
 * @param <V> the row type
 * @param <K> the item type
 */
public abstract class RecyclerViewHolder<T extends RecyclerView.Adapter, V extends BaseViewHolder, K> {

    private final T adapter;

    public RecyclerViewHolder(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    /** Fills the row with the item at position. */
    public abstract void convert(V holder, K data, int position, boolean isScrolling);
}
