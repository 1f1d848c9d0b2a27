package com.obmenex.live.workshop.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.obmenex.live.basebean.chat.MessageRecentContactModel;
import com.obmenex.live.event.SystemUnreadCountEvent;

import java.util.ArrayList;
import java.util.List;

import app.call.InitManager;
import app.events.EventBus;
import app.overlay.MessageNoticeManager;

/**
 * Joins NIM's recent-contact feed (conversations whose latest message or unread count changed) to
 * the app: the new-message banner ({@link MessageNoticeManager}), the conversation lists (a
 * {@link MessageRecentContactModel} on the event bus) and the system-notice badge (a
 * {@link SystemUnreadCountEvent} when the system inbox changes). Started once the IM account is
 * logged in; starting twice registers once.
 */
public class RecentContactFeed {

    private static volatile RecentContactFeed instance;

    private final Observer<List<RecentContact>> observer = this::onRecentContactsChanged;
    private boolean started;

    public static RecentContactFeed getInstance() {
        if (instance == null) {
            synchronized (RecentContactFeed.class) {
                if (instance == null) {
                    instance = new RecentContactFeed();
                }
            }
        }
        return instance;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(observer, true);
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(observer, false);
    }

    public boolean isStarted() {
        return started;
    }

    /** Runs on the main thread for each batch of changed conversations. */
    private void onRecentContactsChanged(List<RecentContact> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        String systemId = systemNotifyId();
        for (RecentContact contact : contacts) {
            if (contact.getContactId() != null && contact.getContactId().equals(systemId)) {
                EventBus.getInstance().post(new SystemUnreadCountEvent(contact.getUnreadCount()));
            }
        }
        EventBus.getInstance().post(new MessageRecentContactModel(new ArrayList<>(contacts)));
        MessageNoticeManager.getInstance().enqueueContacts(contacts);
    }

    private static String systemNotifyId() {
        try {
            return InitManager.getInstance().getInitModel().getSystemNotifyIdInit();
        } catch (RuntimeException e) {
            // No init configuration yet: no contact is the system inbox.
            return null;
        }
    }
}
