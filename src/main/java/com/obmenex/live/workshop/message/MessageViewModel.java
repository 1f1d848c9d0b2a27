package com.obmenex.live.workshop.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.netease.nim.api.RecentContactsCallback;
import com.netease.nim.attachment.AVChatAttachment;
import com.netease.nim.attachment.GiftAttachment;
import com.netease.nim.attachment.TipAttachment;
import com.netease.nim.cache.StickTopCache;
import com.netease.nim.reminder.ReminderManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.obmenex.live.basebean.chat.MessageRecentContactModel;
import com.obmenex.live.basebean.user.ChatOnlineModel;
import com.obmenex.live.event.SystemUnreadCountEvent;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import apiservice.ApiServiceImpl;
import app.call.InitManager;
import app.common.Logger2;
import app.events.EventBus;
import app.events.EventBusHelper;
import io.reactivex.disposables.Disposable;
import network.BaseObserver;
import network.RxUtils;

/**
 * View model of the conversation list (the messages tab's "Chats" page): every NIM conversation
 * but the system inbox, pinned first and then newest first, kept up to date from the
 * recent-contact feed, with the total unread count and the hosts' online states.
 */
public class MessageViewModel extends BaseViewModel<ApiServiceImpl> {

    public static final String TAG = "MessageViewModel";

    /** The list the adapter shows (changed on the main thread). */
    public final List<RecentContact> contacts = new ArrayList<>();
    public final MutableLiveData<Boolean> contactsUpdated = new MutableLiveData<>();
    public final MutableLiveData<Boolean> onlineUpdated = new MutableLiveData<>();
    public final MutableLiveData<ErrorItem> error = new MutableLiveData<>();

    public Disposable recentSubscription;

    public MessageViewModel(@NonNull Application application, ApiServiceImpl model) {
        super(application, model);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        recentSubscription = EventBus.getInstance().observe(MessageRecentContactModel.class)
                .subscribe(event -> mergeRecentContacts(event.getRecentContactsMessageRecentContact()));
        EventBusHelper.subscribe(recentSubscription);
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        EventBusHelper.unsubscribe(recentSubscription);
    }

    /** Reads all conversations again. */
    public void loadRecentContacts() {
        model.getRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> result) {
                contacts.clear();
                if (result != null) {
                    contacts.addAll(result);
                }
                publish();
            }

            @Override
            public void onFailed(int code) {
                Logger2.logIfEnabled(TAG, "-->getRecentContacts onFailed:" + code);
                error.postValue(new ErrorItem(code, "IM error " + code));
            }

            @Override
            public void onException(Throwable exception) {
                Logger2.logIfEnabled(TAG, "-->getRecentContacts onException:" + exception.getMessage());
                error.postValue(new ErrorItem(-1, String.valueOf(exception.getMessage())));
            }
        });
    }

    /** Replaces the conversations that changed (by id and session type) and adds new ones. */
    public void mergeRecentContacts(List<RecentContact> changed) {
        if (changed == null) {
            return;
        }
        for (RecentContact contact : changed) {
            for (int i = contacts.size() - 1; i >= 0; i--) {
                RecentContact old = contacts.get(i);
                if (old.getContactId().equals(contact.getContactId()) && old.getSessionType() == contact.getSessionType()) {
                    // The new entry keeps the online state already known for the row.
                    if (contact.getExtension() == null && old.getExtension() != null) {
                        contact.setExtension(old.getExtension());
                    }
                    contacts.remove(i);
                }
            }
            contacts.add(contact);
        }
        publish();
    }

    /**
     * Sorts, takes the system inbox out (its unread count goes to the notices badge), reports the
     * total unread count and tells the screen.
     */
    private void publish() {
        Collections.sort(contacts, (a, b) -> {
            boolean stickyA = StickTopCache.isStickTop(a);
            boolean stickyB = StickTopCache.isStickTop(b);
            if (stickyA != stickyB) {
                return stickyA ? -1 : 1;
            }
            return Long.compare(b.getTime(), a.getTime());
        });
        String systemId = InitManager.getInstance().getInitModel() == null ? null
                : InitManager.getInstance().getInitModel().getSystemNotifyIdInit();
        int unread = 0;
        Iterator<RecentContact> iterator = contacts.iterator();
        while (iterator.hasNext()) {
            RecentContact contact = iterator.next();
            if (contact.getContactId().equals(systemId)) {
                EventBus.getInstance().post(new SystemUnreadCountEvent(contact.getUnreadCount()));
                iterator.remove();
            } else {
                unread += contact.getUnreadCount();
            }
        }
        recentContactsCallback.onUnreadCountChange(unread);
        contactsUpdated.postValue(true);
    }

    /**
     * Asks the online state of the hosts of the rows from start (inclusive) to end (exclusive) and
     * writes it into each row's extension ("onLineStatus").
     */
    public void loadOnlineStatus(int start, int end) {
        if (start < 0 || end > contacts.size() || start >= end) {
            return;
        }
        final List<String> ids = new ArrayList<>();
        for (int i = start; i < end; i++) {
            ids.add(contacts.get(i).getContactId());
        }
        model.fetchOnlineUsers(ids).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<List<ChatOnlineModel>>() {
            @Override
            public void onSuccess(List<ChatOnlineModel> states) {
                if (states == null) {
                    return;
                }
                // The answer follows the request's order; rows are matched by id, as the list may
                // have changed meanwhile.
                for (int i = 0; i < states.size() && i < ids.size(); i++) {
                    for (RecentContact contact : contacts) {
                        if (contact.getContactId().equals(ids.get(i))) {
                            Map<String, Object> extension = contact.getExtension() == null
                                    ? new HashMap<>() : new HashMap<>(contact.getExtension());
                            extension.put("onLineStatus", states.get(i).getOnlineStateChatOnline());
                            contact.setExtension(extension);
                        }
                    }
                }
                onlineUpdated.postValue(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger2.logIfEnabled(TAG, "-->errorCode = " + code + ", errorMsg = " + msg);
            }
        });
    }

    /** The list's hooks: the unread total goes to the tab badges; digests of custom messages. */
    public final RecentContactsCallback recentContactsCallback = new RecentContactsCallback() {
        @Override
        public void onRecentContactsLoaded() {
        }

        @Override
        public void onUnreadCountChange(int unreadCount) {
            ReminderManager.getInstance().updateContactUnreadNum(unreadCount);
        }

        @Override
        public void onItemClick(RecentContact recent) {
        }

        @Override
        public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
            if (attachment instanceof GiftAttachment && ((GiftAttachment) attachment).getGiftModel() != null) {
                return ((GiftAttachment) attachment).getGiftModel().getDesc();
            } else if (attachment instanceof AVChatAttachment && ((AVChatAttachment) attachment).getAvModel() != null) {
                return ((AVChatAttachment) attachment).getAvModel().getDesc();
            } else if (attachment instanceof TipAttachment && ((TipAttachment) attachment).getTipModel() != null) {
                return ((TipAttachment) attachment).getTipModel().getDesc();
            }
            return null;
        }

        @Override
        public String getDigestOfTipMsg(RecentContact recent) {
            List<IMMessage> messages = NIMClient.getService(MsgService.class)
                    .queryMessageListByUuidBlock(Collections.singletonList(recent.getRecentMessageId()));
            if (messages != null && !messages.isEmpty() && messages.get(0).getRemoteExtension() != null) {
                Object content = messages.get(0).getRemoteExtension().get("content");
                return content == null ? null : String.valueOf(content);
            }
            return null;
        }
    };
}
