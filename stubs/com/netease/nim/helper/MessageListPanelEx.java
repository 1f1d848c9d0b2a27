// Stand-in for com.netease.nim.uikit.business.session.module.list.MessageListPanelEx of this app's
// customised NetEase NIM UI kit (here com.netease.nim.helper), which is not served. It keeps only
// what is on screen: the history comes from the NIM stand-in (the server).
package com.netease.nim.helper;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.nim.adapter.MsgAdapter;
import com.netease.nim.api.ChatItemClickListener;
import com.netease.nim.entity.MsgReplyInfo;
import com.netease.nim.holder.ChatViewHolderBase;
import com.netease.nim.listener.MarketMessageListener;
import com.netease.nim.utils.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The message list of a chat screen: loads the conversation's history, adds the messages that
 * arrive or are sent, shows the peer's card as a header and an empty view when there is nothing,
 * and passes taps (avatars, translate, recharge, call, quick replies) to the screen.
 */
public class MessageListPanelEx {

    /** History read per load. */
    private static final int HISTORY_LIMIT = 100;

    private static final Gson GSON = new Gson();

    public Container container;
    public final MsgAdapter adapter;
    /** Runs the screen's delayed work (cleared when the screen is left). */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    private final RecyclerView recyclerView;
    private final List<IMMessage> items = new ArrayList<>();
    private final Set<String> announcedMarketMessages = new HashSet<>();
    private final boolean recordOnly;
    private final boolean remote;
    private View emptyView;
    private TextView chatTitleTv;
    private ChatItemClickListener chatItemClickListener;
    private MarketMessageListener marketMsgListener;
    private int vipStatus;
    private int userFirstChargeStatus;
    private boolean destroyed;

    private final Observer<IMMessage> statusObserver = this::onMessageStatus;

    /**
     * @param anchor       the message to read history before (null: the latest)
     * @param recordOnly   a read-only record (nothing is sent from it)
     * @param remote       history read from the server rather than the device (the stand-in always
     *                     reads the server)
     * @param vipStatus    1 for a VIP user; others see received pictures locked
     */
    @SuppressLint("ClickableViewAccessibility")
    public MessageListPanelEx(Container container, RecyclerView recyclerView, IMMessage anchor, boolean recordOnly,
                              boolean remote, int vipStatus) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.recordOnly = recordOnly;
        this.remote = remote;
        this.vipStatus = vipStatus;
        this.adapter = new MsgAdapter(this, items);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && this.container.proxy != null) {
                this.container.proxy.shouldCollapseInputPanel();
            }
            return false;
        });
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
        loadProfiles();
        loadHistory(anchor);
    }

    /** Shows another conversation (or the same one again) in this list. */
    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        items.clear();
        announcedMarketMessages.clear();
        adapter.notifyDataSetChanged();
        loadProfiles();
        loadHistory(anchor);
    }

    /** Reads the history again (after returning to the screen). */
    public void onResume() {
        loadHistory(null);
    }

    private void loadHistory(IMMessage anchor) {
        IMMessage from = anchor != null ? anchor
                : MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0);
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(from, QueryDirectionEnum.QUERY_OLD, HISTORY_LIMIT, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> history) {
                        if (destroyed) {
                            return;
                        }
                        mergeHistory(history);
                    }

                    @Override
                    public void onFailed(int code) {
                        updateEmptyView();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        updateEmptyView();
                    }
                });
    }

    /** Puts the history first, keeping messages that arrived or were sent meanwhile. */
    private void mergeHistory(List<IMMessage> history) {
        List<IMMessage> merged = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (IMMessage message : history) {
            if (ids.add(message.getUuid())) {
                merged.add(message);
            }
        }
        for (IMMessage message : items) {
            if (ids.add(message.getUuid())) {
                merged.add(message);
            }
        }
        Collections.sort(merged, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        items.clear();
        items.addAll(merged);
        adapter.notifyDataSetChanged();
        updateEmptyView();
        doScrollToBottom();
    }

    /** Fetches the two profiles whose avatars and names the rows show. */
    private void loadProfiles() {
        fetchProfile(container.account);
        String me = NIMClient.getCurrentAccount();
        if (me != null) {
            fetchProfile(me);
        }
    }

    /** One account per request, so a host asked by user id is known under that id too. */
    private void fetchProfile(String account) {
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> result) {
                if (destroyed) {
                    return;
                }
                showPeerName();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /** Fills the title with the peer's name once the profile is known, unless the screen set one. */
    private void showPeerName() {
        if (chatTitleTv == null) {
            return;
        }
        NimUserInfo peer = NIMClient.getService(UserService.class).getUserInfo(container.account);
        CharSequence current = chatTitleTv.getText();
        if (peer != null && !TextUtils.isEmpty(peer.getName())
                && (TextUtils.isEmpty(current) || TextUtils.equals(current, container.account))) {
            chatTitleTv.setText(peer.getName());
        }
    }

    /** The avatar URL of an account, if its profile is known. */
    public String getAvatar(String account) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        return info == null ? null : info.getAvatar();
    }

    /** Adds received messages of this conversation (others are ignored). */
    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage message : messages) {
            if (isMyMessage(message) && !contains(message)) {
                items.add(message);
                added = true;
            }
        }
        if (!added) {
            return;
        }
        Collections.sort(items, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        adapter.notifyDataSetChanged();
        updateEmptyView();
        doScrollToBottom();
    }

    /** Adds a message the user is sending. */
    public void onMsgSend(IMMessage message) {
        if (!isMyMessage(message) || contains(message)) {
            refreshMessage(message);
            return;
        }
        items.add(message);
        adapter.notifyItemInserted(adapter.positionOf(items.size() - 1));
        updateEmptyView();
        doScrollToBottom();
    }

    private void onMessageStatus(IMMessage message) {
        refreshMessage(message);
    }

    private boolean isMyMessage(IMMessage message) {
        if (message == null || message.getSessionType() != container.sessionType) {
            return false;
        }
        if (TextUtils.equals(message.getSessionId(), container.account)) {
            return true;
        }
        // A chat opened with a host's user id: its profile names the IM account of the messages.
        NimUserInfo peer = NIMClient.getService(UserService.class).getUserInfo(container.account);
        return peer != null && TextUtils.equals(message.getSessionId(), peer.getAccount());
    }

    private boolean contains(IMMessage message) {
        return indexOf(message) >= 0;
    }

    private int indexOf(IMMessage message) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == message || items.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    /** Redraws the row of a message shown in the list. */
    public void refreshMessage(IMMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            if (items.get(index) != message) {
                items.set(index, message);
            }
            adapter.notifyItemChanged(adapter.positionOf(index));
        }
    }

    public void setListEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void addHeaderView(View headerView) {
        adapter.setHeaderView(headerView);
    }

    public void doScrollToBottom() {
        int count = adapter.getItemCount();
        if (count > 0) {
            recyclerView.scrollToPosition(count - 1);
        }
    }

    /** The title view the list may fill with the peer's name (when the screen has none yet). */
    public void setChatTitleTv(TextView chatTitleTv) {
        this.chatTitleTv = chatTitleTv;
        showPeerName();
    }

    public void setChatItemClickListener(ChatItemClickListener listener) {
        this.chatItemClickListener = listener;
    }

    public void setMarketMsgListener(MarketMessageListener listener) {
        this.marketMsgListener = listener;
    }

    /**
     * The user's paying state as the screen reports it (1 paid / VIP); while it and the VIP status
     * are 0, received pictures stay locked.
     */
    public void setUserFirstChargeStatus(int status) {
        if (status != userFirstChargeStatus) {
            userFirstChargeStatus = status;
            adapter.notifyDataSetChanged();
        }
    }

    /** Whether received pictures are locked for this user. */
    public boolean isContentLocked() {
        return vipStatus != 1 && userFirstChargeStatus != 1;
    }

    /** The screen is being left: its pending delayed work is dropped. */
    public void onBackPressed() {
        uiHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        destroyed = true;
        uiHandler.removeCallbacksAndMessages(null);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
    }

    // ------------------------------------------------------------------ row callbacks

    /** A tap on an avatar, the translate icon or a recharge / call button of a row. */
    public void onItemViewClick(View view, ChatViewHolderBase holder) {
        if (chatItemClickListener != null) {
            chatItemClickListener.onClickListener(view, holder);
        }
    }

    /** A quick reply of a marketing message was tapped. */
    public void onReplyClick(MsgReplyInfo reply, ChatViewHolderBase holder) {
        if (recordOnly || marketMsgListener == null) {
            return;
        }
        marketMsgListener.onMarketMsgItemListener(reply, holder);
    }

    /** A marketing message with quick replies is on screen (told once per message). */
    public void onMarketMessageShown(IMMessage message, List<MsgReplyInfo> replies) {
        if (marketMsgListener != null && announcedMarketMessages.add(message.getUuid())) {
            marketMsgListener.onMarketMsgListener(replies.size(), message, replies);
        }
    }

    /**
     * The quick replies of a marketing message: its remote extension's replyList
     * ([{id, content, recordDetailId}]).
     */
    public static List<MsgReplyInfo> repliesOf(IMMessage message) {
        Map<String, Object> remote = message.getRemoteExtension();
        if (remote == null || remote.get("replyList") == null) {
            return Collections.emptyList();
        }
        List<MsgReplyInfo> replies = new ArrayList<>();
        JsonElement list = GSON.toJsonTree(remote.get("replyList"));
        if (!list.isJsonArray()) {
            return replies;
        }
        Object record = remote.get("recordDetailId");
        for (JsonElement element : list.getAsJsonArray()) {
            MsgReplyInfo reply = GSON.fromJson(element, MsgReplyInfo.class);
            if (reply.getRecordDetailId() == null && record != null) {
                reply = new MsgReplyInfo(reply.getId(), reply.getContent(), String.valueOf(record));
            }
            replies.add(reply);
        }
        return replies;
    }
}
