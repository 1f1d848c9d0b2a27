/*
 * Keeps a list of recent IM conversations, cut down to users the current user follows and tagged
 * with each contact's online state. Recent-contact events from the event bus are merged into the
 * list, and follow-status events trigger a full reload through model.getRecentContacts(). Both
 * paths end in sortAndFilterContacts, which orders the list, drops the system-notify contact and
 * posts contactsUpdatedLiveData. loadFollowRelations then prunes the same list to followed ids,
 * and loadOnlineStatus writes online state into a window of it. The single recentContacts list is
 * shared state that every path, including the async callbacks, mutates in place.
 */
package com.obmenex.live.workshop.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.RelationModel;
import com.obmenex.live.basebean.chat.MessageRecentContactModel;
import com.obmenex.live.basebean.user.ChatOnlineModel;
import com.obmenex.live.event.FollowUserStatusEvent;
import com.obmenex.live.event.FollowingMsgCountEvent;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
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

import app.call.InitManager;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.events.EventBus;
import app.events.EventBusHelper;
import network.BaseObserver;
import network.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import apiservice.ApiServiceImpl;

import io.reactivex.disposables.Disposable;

public class FollowingViewModel extends BaseViewModel<ApiServiceImpl> {

    public static final String TAG = "FollowingViewModel";
    /**
     * Final and only mutated in place, so an adapter holding this reference sees every merge,
     * prune and status write.
     */
    public final List<RecentContact> recentContacts = new ArrayList<>();
    /**
     * Held so unregisterEvents can dispose the same subscription that registerEvents created.
     */
    public Disposable recentMessageSubscription;//最近消息监听
    public Disposable followStatusSubscription;// 关注状态变化
    /**
     * Only a change signal: sortAndFilterContacts posts true after every reorder, and postValue
     * lets that happen off the main thread.
     */
    public MutableLiveData<Boolean> contactsUpdatedLiveData = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> errorItemLiveData = new MutableLiveData<>();
    /**
     * Posted true only when the online-status response is non-empty and has been applied.
     */
    public MutableLiveData<Boolean> onlineStatusLoadedLiveData = new MutableLiveData<>();
    public MutableLiveData<Throwable> exceptionLiveData = new MutableLiveData<>();//IM
    public MutableLiveData<Integer> failedCodeLiveData = new MutableLiveData<>();//IM
    /**
     * False when the relation response is empty; otherwise true if at least one relation had
     * follow value 1.
     */
    public MutableLiveData<Boolean> hasFollowingLiveData = new MutableLiveData<>();// 关心结果

    public FollowingViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);
    }

    public void onUnreadChanged(int unreadCount) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void unregisterEvents() {
        // Disposes both bus subscriptions; calling it without a prior registerEvents passes null
        // Disposables to EventBusHelper.
        super.unregisterEvents();
        EventBusHelper.unsubscribe(recentMessageSubscription);
        EventBusHelper.unsubscribe(followStatusSubscription);
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        // Each event type gets its own subscription: contact updates are merged incrementally,
        // while follow changes reload everything.
        recentMessageSubscription = EventBus.getInstance().observe(MessageRecentContactModel.class).subscribe(this::onMessageRecentContact);
        EventBusHelper.subscribe(recentMessageSubscription);
        followStatusSubscription = EventBus.getInstance().observe(FollowUserStatusEvent.class).subscribe(this::onFollowUserStatusChanged);
        EventBusHelper.subscribe(followStatusSubscription);
    }


    private void onMessageRecentContact(MessageRecentContactModel recentContactModel) {
        mergeRecentContacts(recentContactModel.getRecentContactsMessageRecentContact());
    }

    /**
     * 刷新最近会话
     */
    public final void mergeRecentContacts(List<RecentContact> contacts) {
        // For each incoming contact, an existing entry with the same id and session type is
        // replaced by removing it and appending the new one. Example: [A, B] merged with [B']
        // gives [A, B'] before sorting.
        for (RecentContact contact : contacts) {
            int index = -1;
            for (int i = 0; i < this.recentContacts.size(); i++) {
                // When several entries match, index ends at the last one, so only that entry is
                // removed; getContactId() must not be null.
                if (contact.getContactId().equals(this.recentContacts.get(i).getContactId())
                        && contact.getSessionType() == this.recentContacts.get(i).getSessionType()) {
                    index = i;
                }
            }
            if (index >= 0) {
                this.recentContacts.remove(index);
            }
            this.recentContacts.add(contact);
        }
        // Appending puts updated contacts at the end, so this re-sort is what restores
        // pinned-then-newest order.
        sortAndFilterContacts(true);
    }


    private void onFollowUserStatusChanged(FollowUserStatusEvent followUserStatusEvent) {
        // A follow change can alter who belongs in the list, so the whole contact list is
        // refetched rather than patched.
        loadRecentContacts();
    }


    public void loadRecentContacts() {
        // Results arrive through the RequestCallback; only success touches the list, while failure
        // and exception are logged and posted without changing it.
        model.getRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> param) {
                replaceRecentContacts(param);
            }

            @Override
            public void onFailed(int code) {
                Logger2.logIfEnabled(TAG, "-->getRecentContact onFailed:" + code);
                failedCodeLiveData.postValue(code);
            }

            @Override
            public void onException(Throwable exception) {
                Logger2.logIfEnabled(TAG, "-->getRecentContact onException:" + exception.getMessage());
                exceptionLiveData.postValue(exception);
            }
        });
    }


    public final void replaceRecentContacts(List<RecentContact> recentContacts) {
        // Clearing first makes this a full replacement; a null result leaves an empty list but
        // still sorts and posts an update.
        this.recentContacts.clear();
        if (recentContacts != null) {
            this.recentContacts.addAll(recentContacts);
        }
        sortAndFilterContacts(true);
    }



    /**
     * 获取当前用户的关注
     */
    public void loadFollowRelations(List<String> targetUserIds) {
        // Asks for relations to the given ids; on success, recentContacts keeps only contacts
        // whose id has a relation with follow value 1.
        model.fetchRelations(targetUserIds).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<List<RelationModel>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorItemLiveData.postValue(new ErrorItem(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(List<RelationModel> relationModelList) {
                if (EmptyChecks.isNotEmpty(relationModelList)) {
                    if (relationModelList.size() > 0) {
                        List<String> followUserIds = new ArrayList<>(relationModelList.size());
                        for (RelationModel followRelation : relationModelList) {
                            if (followRelation.getFollowRelation() == 1) {
                                followUserIds.add(followRelation.getToUserIdRelation());
                            }
                        }
                        ////要处理recentContacts,把没有在上面关注列表里面的过滤掉
                        Iterator<RecentContact> contactIterator = recentContacts.iterator();
                        int following = 0;
                        while (contactIterator.hasNext()) {
                            RecentContact recentContact = contactIterator.next();
                            if (!followUserIds.contains(recentContact.getContactId())) {
                                contactIterator.remove();
                            } else {
                                following = following + recentContact.getUnreadCount();
                            }
                        }
                        // Pruning here posts no contactsUpdatedLiveData; observers learn of it
                        // through this value and the FollowingMsgCountEvent carrying the unread
                        // sum.
                        hasFollowingLiveData.postValue(followUserIds.size() > 0);
                        EventBus.getInstance().post(new FollowingMsgCountEvent(following));
                    }
                } else {
                    // An empty or null response leaves the list untouched and reports no follows.
                    hasFollowingLiveData.postValue(false);
                }
            }
        });
    }

    /**
     * 取出用户列表中需要获取的 userId，准备查在线状态
     */
    public final List<String> collectContactIds(List<RecentContact> recentContacts, int start, int end) {
        // end is exclusive, as the callers pass it, and the range may wrap past the end of the
        // list: size 10, start 2, end 5 gives 3 ids (2..4); start 8, end 2 gives 10 - 6 = 4 ids
        // (8, 9, 0, 1).
        int size = start < end ? end - start : recentContacts.size() - (start - end);
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // The wrap check runs before each read, so reaching index size continues at 0; when
            // start equals end the count is the full list size, covering every contact once
            // starting at start.
            if (start == recentContacts.size()) {
                start = 0;
            }
            userIds.add(recentContacts.get(start).getContactId());
            start++;
        }
        return userIds;
    }


    public void loadOnlineStatus(List<RecentContact> recentContacts, int start, int end) {
        // Requires a non-empty list, start of 0 or more, end above 0 and end no larger than the
        // list size; otherwise nothing is fetched.
        if (!EmptyChecks.isEmpty(recentContacts) && start > -1 && end > 0) {
            if(recentContacts.size()<end){
                return;
            }
            // The online-status response is later matched to these ids by position, not by id.
            List<String> userIds = collectContactIds(recentContacts, start, end);
            model.fetchOnlineUsers(userIds).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<List<ChatOnlineModel>>() {
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    Logger2.logIfEnabled(TAG, "-->errorCode = "+errorCode+"，errorMsg = "+errorMsg);
                }

                @Override
                public void onSuccess(List<ChatOnlineModel> chatOnlineModelList) {
                    if(EmptyChecks.isNotEmpty(chatOnlineModelList)){
                        // Receives the same list and range that produced the request ids, so
                        // response entry i lines up with the i-th collected contact.
                        applyOnlineStatus(recentContacts, chatOnlineModelList, start, end);
                        onlineStatusLoadedLiveData.postValue(true);
                    }
                }
            });
        }
    }

    // 把在线状态写入会话的扩展字段
    public final void applyOnlineStatus(List<RecentContact> recentContacts, List<ChatOnlineModel> chatOnlineModelList, int start, int end) {
        if(recentContacts.size()<end){
            return;
        }
        // Writes end minus start entries: response entry i goes to the contact at start + i,
        // wrapping at the list size. Example: start 2, end 5 puts entries 0, 1, 2 on contacts 2,
        // 3, 4.
        int index = end - start;
        for (int i = 0; i < index; i++) {
            if (start == recentContacts.size()) {
                start = 0;
            }
            String status = chatOnlineModelList.get(i).getOnlineStateChatOnline();
            RecentContact recentContact = recentContacts.get(start);
            // A fresh map replaces the contact's whole extension, so any other extension keys are
            // dropped.
            Map<String, Object> extension = new HashMap<>();
            extension.put("onLineStatus", status);
            recentContact.setExtension(extension);
            // Stores at the same index of this view model's own list, so the passed list must line
            // up with recentContacts by position.
            this.recentContacts.set(start, recentContact);
            start++;
        }
    }

    /**
     * Hooks handed to the recent-contacts UI: unread totals are forwarded to ReminderManager, and
     * digests are supplied for custom attachments and tip messages.
     */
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
            // Gift, AV-chat and tip attachments show their model's description; any other
            // attachment type gets null.
            if (attachment instanceof GiftAttachment) {
                return ((GiftAttachment) attachment).getGiftModel().getDesc();
            } else if (attachment instanceof AVChatAttachment) {
                return ((AVChatAttachment) attachment).getAvModel().getDesc();
            } else if (attachment instanceof TipAttachment) {
                return ((TipAttachment) attachment).getTipModel().getDesc();
            }
            return null;
        }

        @Override
        public String getDigestOfTipMsg(RecentContact recent) {
            String uuid = recent.getRecentMessageId();
            List<String> uuids = new ArrayList<>(1);
            uuids.add(uuid);
            // Looks up the conversation's latest message by its uuid using the SDK's blocking
            // query, so it runs on the calling thread.
            List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
            if (msgs != null && !msgs.isEmpty()) {
                IMMessage msg = msgs.get(0);
                Map<String, Object> content = msg.getRemoteExtension();
                if (content != null && !content.isEmpty()) {
                    // The tip text comes from the "content" key of the message's remote extension;
                    // a missing message or empty extension gives null.
                    return (String) content.get("content");
                }
            }

            return null;
        }
    };


    // 置顶的排在前面，其余按时间倒序
    public Comparator<RecentContact> contactComparator = (o1, o2) -> {
        // Pinned contacts sort before unpinned ones; within the same group, newer time comes
        // first.
        final boolean isSticky1 = StickTopCache.isStickTop(o1);
        final boolean isSticky2 = StickTopCache.isStickTop(o2);
        if (isSticky1 ^ isSticky2) {
            return isSticky1 ? -1 : 1;
        } else {
            long time = o1.getTime() - o2.getTime();
            // Returns only the sign of the long difference, so a large time gap cannot overflow an
            // int. Example: times 200 and 100 give 100, so -1 puts o1 first.
            return time == 0 ? 0 : (time > 0 ? -1 : 1);
        }
    };

    /**
     * 排序最近联系人
     *
     * @param recentContacts List<RecentContact>
     */
    public final void sortContacts(List<RecentContact> recentContacts) {
        // An empty list returns before sorting.
        if (recentContacts.size() == 0) {
            return;
        }
        Collections.sort(recentContacts, contactComparator);
    }

    /**
     * 排序过滤最近联系人
     */
    public final void sortAndFilterContacts(boolean canRemoveSysNotify) {
        sortContacts(this.recentContacts);
        Iterator<RecentContact> contactIterator = this.recentContacts.iterator();
        while (contactIterator.hasNext()) {
            RecentContact recentContact = contactIterator.next();
            // Every entry whose id equals the system-notify id from the init model is removed,
            // wherever it sits after sorting.
            if (recentContact.getContactId().equals(InitManager.getInstance().getInitModel().getSystemNotifyIdInit())) {
                contactIterator.remove();
            }
        }
        contactsUpdatedLiveData.postValue(true);
    }
}
