/*
 * Binds recent conversations the same way as MessageAdapter, but inflates the follow-message row
 * layout. All items share view type 1 and RecentCommonViewHolder, keys combine session type and
 * contact id, and a callback is held for callers.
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

public class MessageFollowAdapter extends BaseMultiItemQuickAdapter<RecentContact, BaseViewHolder> {

    public RecentContactsCallback callback;

    public MessageFollowAdapter(RecyclerView recyclerView,List<RecentContact> data) {
        super(recyclerView,data);
        // 填充布局
        addItemType(1, R.layout.conversation_item_follow_msg, RecentCommonViewHolder.class);
    }

    @Override
    public int getViewType(RecentContact item) {
        // Returning a constant makes the single addItemType registration the only layout. Another
        // row kind would need both a new type here and a matching addItemType call.
        return 1;
    }

    @Override
    public String getItemKey(RecentContact item) {
        // For example, type value 1 and id "u9" give "1_u9".
        return item.getSessionType().getValue() + "_" + item.getContactId();
    }

    public RecentContactsCallback getCallback() {
        return callback;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }
}
