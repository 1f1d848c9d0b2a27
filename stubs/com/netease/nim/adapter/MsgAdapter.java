// Stand-in for com.netease.nim.uikit.business.session.module.list.MsgAdapter of the NetEase NIM UI
// kit (here com.netease.nim.adapter), which is not served.
package com.netease.nim.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.helper.MessageListPanelEx;
import com.netease.nim.holder.ChatViewHolderBase;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The rows of the chat's message list: an optional header view (the peer's card) and then one row
 * per message, oldest first.
 */
public class MsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BUBBLE = 1;
    private static final int TYPE_NOTICE = 2;

    /** A gap longer than this between two messages shows the time above the later one. */
    private static final long TIME_GAP_MS = 5 * 60 * 1000L;

    private final MessageListPanelEx panel;
    private final List<IMMessage> messages;
    private View headerView;

    public MsgAdapter(MessageListPanelEx panel, List<IMMessage> messages) {
        this.panel = panel;
        this.messages = messages;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /** Rows before the first message (1 with a header). */
    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    /** The list position of the message at index. */
    public int positionOf(int index) {
        return index + getHeaderCount();
    }

    public IMMessage getMessage(int position) {
        int index = position - getHeaderCount();
        return index >= 0 && index < messages.size() ? messages.get(index) : null;
    }

    @Override
    public int getItemCount() {
        return messages.size() + getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return ChatViewHolderBase.isNotice(getMessage(position)) ? TYPE_NOTICE : TYPE_BUBBLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(frame) { };
        }
        int layout = viewType == TYPE_NOTICE ? R.layout.nim_message_item_tip : R.layout.nim_message_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ChatViewHolderBase(view, panel);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChatViewHolderBase) {
            IMMessage message = getMessage(position);
            IMMessage previous = getMessage(position - 1);
            boolean showTime = previous == null || message.getTime() - previous.getTime() > TIME_GAP_MS;
            ((ChatViewHolderBase) holder).bind(message, showTime);
            return;
        }
        FrameLayout frame = (FrameLayout) holder.itemView;
        if (headerView != null && headerView.getParent() != frame) {
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            frame.removeAllViews();
            frame.addView(headerView);
        }
    }
}
