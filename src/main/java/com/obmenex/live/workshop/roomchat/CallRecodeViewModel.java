/*
 * Backs a call-records list with paging, search and online status. loadRecords fetches one page
 * using searchKeyword, pageNum and pageSize; reloadRecords resets to page 1, and loadMoreRecords
 * moves forward one page. recordList keeps a running copy of every page loaded, while records and
 * moreRecords pass each page to observers. A generation counter lets a response tell whether a
 * reload has happened since its request was sent, so paging rollbacks apply only to the current
 * sequence. fetchOnlineStatus writes online states into a window of recordList, and the other
 * calls publish a recommended user, called tabs and bus call-record events through their own
 * LiveData.
 */
package com.obmenex.live.workshop.roomchat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.CalledTabModel;
import com.obmenex.live.basebean.VideoRecordModel;
import com.obmenex.live.basebean.chat.RecommendUserModel;
import com.obmenex.live.basebean.chat.SearchUserData;
import com.obmenex.live.basebean.user.ChatOnlineModel;
import com.obmenex.live.event.RtcUserCallRecordsEvent;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.PageListModel;

import apiservice.ApiServiceImpl;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.StringUtils;
import app.events.EventBus;
import app.events.EventBusHelper;
import network.BaseObserver;
import network.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CallRecodeViewModel extends BaseViewModel<ApiServiceImpl> {

    public static final String tag = "CallRecodeViewModel";

    public String searchKeyword = "";
    /**
     * Page number of the latest request; a failed request or an empty extra page moves it back.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    /**
     * Running copy of all pages loaded since the last type-1 load, indexed like the list that
     * fetchOnlineStatus updates.
     */
    public List<VideoRecordModel> recordList = new ArrayList<>();
    public MutableLiveData<List<VideoRecordModel>> records = new MutableLiveData<>();
    public MutableLiveData<List<VideoRecordModel>> moreRecords = new MutableLiveData<>();
    public MutableLiveData<SearchUserData> searchUser = new MutableLiveData<>();
    public MutableLiveData<List<CalledTabModel>> calledTabs = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> error = new MutableLiveData<>();
    public MutableLiveData<Boolean> onlineUpdated = new MutableLiveData<>();
    public MutableLiveData<RtcUserCallRecordsEvent> callRecordEvent = new MutableLiveData<>();

    public Disposable subscription;

    /**
     * Incremented on every reload, so callbacks from earlier requests can detect that a reload
     * happened after them.
     */
    private int recordsGeneration = 0;
    /**
     * Page to restore if a reload fails, so the list keeps paging from where it was.
     */
    private int pageNumBeforeReload = 1;

    public CallRecodeViewModel(@NonNull Application application,
                               ApiServiceImpl service) {
        super(application, service);
    }

    public static String getTag() {
        return tag;
    }

    public void reloadRecords(int type) {
        // Back to page 1; loadRecords with type 1 replaces recordList with it.
        pageNumBeforeReload = pageNum;
        pageNum = 1;
        // For example, with pageNum 3 and generation 5, this saves 3, sets page 1 and moves to
        // generation 6; if that request fails, pageNum goes back to 3.
        recordsGeneration++;
        loadRecords(type);
    }


    @Override
    public void registerEvents() {
        // Call-record events from the bus are passed on unchanged through callRecordEvent.
        super.registerEvents();
        subscription = EventBus.getInstance().observe(RtcUserCallRecordsEvent.class)
                .subscribe(event -> {
                    this.onCallRecordEvent(event);
                });

        EventBusHelper.subscribe(subscription);
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        EventBusHelper.unsubscribe(subscription);
    }


    private void onCallRecordEvent(RtcUserCallRecordsEvent event) {
        callRecordEvent.postValue(event);
    }

    /**
     * Looks up the recommended provider id first and only then searches for that user, so
     * searchUser receives a result only when both requests succeed.
     */
    public void fetchRecommendUser(String providerUserId) {

        model.fetchRecommendUser(providerUserId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<RecommendUserModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        error.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(RecommendUserModel recommendUserModel) {
                        if (StringUtils.isNotBlank(recommendUserModel.getProviderIdRecommendUser())) {
                            querySearchUser(recommendUserModel.getProviderIdRecommendUser());
                        } else {
                            // An empty id never reaches the search; observers get a locally built
                            // error with code 4014.
                            error.postValue(new ErrorItem(4014, "No recommended anchors"));
                        }
                    }
                });
    }


    public void fetchOnlineStatus(List<VideoRecordModel> recentContactList, int startIndex, int endIndex) {
        // Ignores empty lists, negative starts and non-positive ends. It also ignores windows that
        // run past the list, for example end 25 on a list of 20.
        if (EmptyChecks.isEmpty(recentContactList) || startIndex <= -1 || endIndex <= 0)
            return;

        if (recentContactList.size() < endIndex)
            return;

        // For a list of 30, start 10 and end 20, this asks about the contacts at indexes 10 to 19.
        List<String> providerIds = collectProviderIds(recentContactList, startIndex, endIndex);

        model.fetchOnlineUsers(providerIds)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<ChatOnlineModel>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.logIfEnabled(tag, "-->errorCode = " + code + "，errorMsg = " + msg);
                    }

                    @Override
                    public void onSuccess(List<ChatOnlineModel> online) {
                        if (EmptyChecks.isNotEmpty(online)) {
                            // onlineUpdated fires only when states came back; a failure is just
                            // logged and leaves the list as it was.
                            updateOnlineStatus(recentContactList, online, startIndex, endIndex);
                            onlineUpdated.postValue(true);
                        }
                    }
                });

    }

    // Collects provider ids from startIndex, wrapping around to the start of the list
    public final List<String> collectProviderIds(List<VideoRecordModel> recentContactList, int startIndex, int endIndex) {
        // Walks endIndex minus startIndex entries and wraps to 0 at the list size. For example, a
        // list of 5 with start 3 and end 7 collects indexes 3, 4, 0 and 1.
        int sizeQ = endIndex - startIndex;
        List<String> providerUserIdList = new ArrayList<>();

        Logger2.logWarning("TAG", "startIndex: " + startIndex + " endIndex: " + endIndex);
        Logger2.logWarning("TAG", "size: " + sizeQ + " recentContactList size: " + recentContactList.size());

        for (int i = 0; i < sizeQ; i++) {
            if (startIndex == recentContactList.size()) {
                startIndex = 0;
            }
            providerUserIdList.add(recentContactList.get(startIndex).getProviderIdVideoRecord());
            startIndex++;
        }

        return providerUserIdList;
    }


    public final void updateOnlineStatus(List<VideoRecordModel> recentContactList,
                                         List<ChatOnlineModel> providerUsers,
                                         int startIndex, int endIndex) {
        // Reuses the caller's guard, so a window larger than the list changes nothing.
        if (recentContactList.size() < endIndex)
            return;

        int size = endIndex - startIndex;
        for (int i = 0; i < size; i++) {
            if (startIndex == recentContactList.size()) {
                startIndex = 0;
            }
            // Responses are matched by position: the i-th online entry is applied to the contact
            // at startIndex plus i, wrapping the same way as collectProviderIds.
            String onlineStateChatOnline = providerUsers.get(i).getOnlineStateChatOnline();
            VideoRecordModel contactsModel = recentContactList.get(startIndex);
            contactsModel.setOnlineStatusVideoRecord(onlineStateChatOnline);
            // Writes the changed model back into recordList at the same index, so the two lists
            // must line up index for index.
            recordList.set(startIndex, contactsModel);
            startIndex++;
        }

    }

    public void fetchCalledTabs(String providerId) {
        // The tabs go to calledTabs unchanged, and a failure goes to error.
        model.fetchCalledTabs(providerId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<CalledTabModel>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        error.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(List<CalledTabModel> CalledTabModels) {
                        calledTabs.postValue(CalledTabModels);
                    }
                });

    }

    public void loadMoreRecords(int type) {
        // Moves ahead before the request; loadRecords undoes this if the request fails or the page
        // comes back empty.
        pageNum++;
        loadRecords(type);
    }

    public void loadRecords(int type) {
        // Captures the generation at send time so the callbacks can tell whether a reload has
        // happened in between.
        final int generation = recordsGeneration;
        model.fetchVideoRecordPage(searchKeyword, pageNum, pageSize, "P1204000")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<PageListModel<VideoRecordModel>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Rollbacks apply only while no newer reload exists: a failed reload
                        // restores the saved page, and a failed extra page steps back one. An
                        // older failure leaves the newer sequence's page alone.
                        if (type == 1 && generation == recordsGeneration) {
                            pageNum = pageNumBeforeReload;
                        } else if (type == 2 && generation == recordsGeneration) {
                            pageNum--;
                        }
                        error.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(PageListModel<VideoRecordModel> recentContactsModelPageListModel) {
                        if (type == 1) {
                            // A first or reloaded page replaces the list rather than adding to it.
                            recordList.clear();
                            if (EmptyChecks.isNotEmpty(recentContactsModelPageListModel.getList()))
                                recordList.addAll(recentContactsModelPageListModel.getList());
                            records.setValue(recentContactsModelPageListModel.getList());
                        } else if (type == 2 && generation == recordsGeneration) {
                            if (EmptyChecks.isNotEmpty(recentContactsModelPageListModel.getList()))
                                recordList.addAll(recentContactsModelPageListModel.getList());
                            moreRecords.setValue(recentContactsModelPageListModel.getList());
                            if (EmptyChecks.isEmpty(recentContactsModelPageListModel.getList())) {
                                // An empty extra page steps pageNum back, so the next
                                // loadMoreRecords asks for the same page again; for example, 4
                                // becomes 3 and the next call requests 4 again.
                                pageNum--;
                            }
                        }
                    }
                });
    }

    public final void querySearchUser(String providerUserId) {
        // Searches by provider id with a fixed code and publishes the response to searchUser, or
        // the failure to error.
        model.searchUsers(providerUserId, "P1204000")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<SearchUserData>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        error.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(SearchUserData response) {
                        searchUser.postValue(response);
                    }
                });
    }
}
