package com.obmenex.live.workshop.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.netease.nim.reminder.ReminderManager;
import com.obmenex.live.basebean.CalledTabModel;
import com.obmenex.live.event.FollowingMsgCountEvent;
import com.obmenex.live.event.RtcUserCallRecordsEvent;
import com.obmenex.live.event.SystemUnreadCountEvent;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;

import java.util.ArrayList;
import java.util.List;

import apiservice.ApiServiceImpl;
import app.common.JsonUtils;
import app.events.EventBus;
import app.events.EventBusHelper;
import cache.CacheManager;
import cache.CacheStore;
import io.reactivex.disposables.Disposable;
import network.BaseObserver;
import network.RxUtils;

/**
 * View model of the messages tab root: its pages (the tab's menu tree) and the unread counts shown
 * on them (all conversations, followed hosts, system notices) and on the call history.
 */
public class MessageRootViewModel extends BaseViewModel<ApiServiceImpl> {

    /** The visible pages of the tab, in menu order. */
    public final MutableLiveData<List<CalledTabModel>> tabs = new MutableLiveData<>();
    public final MutableLiveData<ErrorItem> error = new MutableLiveData<>();
    /** Unread messages of all conversations (the conversation list reports it). */
    public final MutableLiveData<Integer> chatsUnread = new MutableLiveData<>();
    /** Unread messages from followed hosts. */
    public final MutableLiveData<Integer> followingUnread = new MutableLiveData<>();
    /** Unread system notices. */
    public final MutableLiveData<Integer> systemUnread = new MutableLiveData<>();
    /** Whether the call history has records the user has not opened yet. */
    public final MutableLiveData<Boolean> callRecordsUnread = new MutableLiveData<>();

    public Disposable followingSubscription;
    public Disposable systemSubscription;
    public Disposable callRecordsSubscription;
    public final ReminderManager.UnreadNumChangedCallback unreadCallback = chatsUnread::postValue;

    public MessageRootViewModel(@NonNull Application application, ApiServiceImpl model) {
        super(application, model);
    }

    /** Reads the tab's pages (the menu tree under the tab's code); hidden ones are left out. */
    public void loadTabs(String code) {
        model.fetchCalledTabs(code)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<CalledTabModel>>() {
                    @Override
                    public void onSuccess(List<CalledTabModel> result) {
                        List<CalledTabModel> visible = new ArrayList<>();
                        if (result != null) {
                            for (CalledTabModel tab : result) {
                                if (tab != null && tab.getHideStatusCalledTab() == 0) {
                                    visible.add(tab);
                                }
                            }
                        }
                        tabs.postValue(visible);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        error.postValue(new ErrorItem(code, msg));
                    }
                });
    }

    /** The user opens the call history: its records are seen. */
    public void markCallRecordsSeen() {
        CacheStore.save(CacheManager.callRecordsKey().withValue(JsonUtils.toJson(new RtcUserCallRecordsEvent(false))));
        callRecordsUnread.postValue(false);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        followingSubscription = EventBus.getInstance().observe(FollowingMsgCountEvent.class)
                .subscribe(event -> followingUnread.postValue(event.getCount()));
        EventBusHelper.subscribe(followingSubscription);
        systemSubscription = EventBus.getInstance().observe(SystemUnreadCountEvent.class)
                .subscribe(event -> systemUnread.postValue(event.getCount()));
        EventBusHelper.subscribe(systemSubscription);
        callRecordsSubscription = EventBus.getInstance().observe(RtcUserCallRecordsEvent.class)
                .subscribe(event -> callRecordsUnread.postValue(event.isShowUnread()));
        EventBusHelper.subscribe(callRecordsSubscription);
        RtcUserCallRecordsEvent saved = JsonUtils.fromJson(CacheStore.get(CacheManager.callRecordsKey()), RtcUserCallRecordsEvent.class);
        callRecordsUnread.postValue(saved != null && saved.isShowUnread());
        ReminderManager.getInstance().registerUnreadNumChangedCallback(unreadCallback);
        chatsUnread.postValue(ReminderManager.getInstance().getUnreadNum());
        // The feed is normally started at IM login; starting it again does nothing.
        RecentContactFeed.getInstance().start();
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        EventBusHelper.unsubscribe(followingSubscription);
        EventBusHelper.unsubscribe(systemSubscription);
        EventBusHelper.unsubscribe(callRecordsSubscription);
        ReminderManager.getInstance().unregisterUnreadNumChangedCallback(unreadCallback);
    }
}
