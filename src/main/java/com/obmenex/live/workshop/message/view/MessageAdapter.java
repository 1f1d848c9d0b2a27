/*
 * Lists recent conversations in a single row layout. Every contact maps to view type 1 and is
 * bound by RecentCommonViewHolder. Items are keyed by session type and contact id, and a callback
 * is stored here for callers to read and set.
 */
package com.obmenex.live.workshop.message.view;

import androidx.recyclerview.widget.RecyclerView;

import com.obmenex.live.workshop.message.holder.RecentCommonViewHolder;
import com.netease.nim.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.api.RecentContactsCallback;
import com.netease.nim.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nim.uikit.R;

import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<RecentContact, BaseViewHolder> {

    public RecentContactsCallback callback;

    public MessageAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        super(recyclerView,data);
        // 填充布局
        addItemType(1, R.layout.item_msg_conversation, RecentCommonViewHolder.class);
    }

    @Override
    public int getViewType(RecentContact item) {
        return 1;
    }

    @Override
    public String getItemKey(RecentContact item) {
        // For example, session type value 0 and contact id "abc" give "0_abc", so the same id in
        // two session types gets two distinct keys.
        return item.getSessionType().getValue() + "_" + item.getContactId();
    }

    public RecentContactsCallback getCallback() {
        return callback;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }
}
