/*
 * Drives the main screen: it loads the home data, logs in to Agora RTM (fetching credentials first
 * when needed), and answers incoming call offers and server notices. registerEvents adds this
 * object as an RTM listener and subscribes handlers to several event-bus types; each handler
 * either posts a value to a LiveData field the screen observes, or rejects an offer on the server
 * or opens BeInviteActivity. Offers pass through an ordered set of checks on call state and the
 * top activity, and the first check that matches picks the rejection status. LoginSession is
 * shared state: it is read for login, user and verification, and written when charge or VIP
 * notices arrive. registerEvents and setContext must both run before offers arrive, and
 * unregisterEvents must run before the object is dropped.
 */
package com.obmenex.live.workshop.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.ChargeStatusModel;
import com.obmenex.live.basebean.ChargeVipStatusModel;
import com.obmenex.live.basebean.ConfigCollectionModel;
import com.obmenex.live.basebean.MainModel;
import com.obmenex.live.basebean.PopsModel;
import com.obmenex.live.basebean.rt.PopData;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.basebean.rt.RtmLoginModel;
import com.obmenex.live.basebean.rt.RtmMarketCallModel;
import com.obmenex.live.basebean.rt.RtmMatchModel;
import com.obmenex.live.basebean.rt.RtmNotifyModel;
import com.obmenex.live.event.RtmInvitationEvent;
import com.obmenex.live.event.RtmMsgEvent;
import com.obmenex.live.workshop.golaunch.SplashRootActivity;
import com.obmenex.live.workshop.hostsearch.SearchActivity;
import com.obmenex.live.workshop.matchperson.MatchingHostUserActivity;
import com.obmenex.live.workshop.roomchat.AllInRoomActivity;
import com.obmenex.live.workshop.roomchat.BeInviteActivity;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.obmenex.live.workshop.roomchat.ChatActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.AppStateModel;
import com.velronor.calories.model.BaseLoginStateEvent;
import com.velronor.calories.model.BaseWebNotifyEvent;
import com.velronor.calories.model.ChangePageData;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;
import com.velronor.calories.ui.BaseWebActivity;

import manager.AppManager;

import analytics.Analytics;

import apiservice.ApiServiceImpl;

import app.billing.BillingManager;

import app.events.EventBus;
import app.events.EventBusHelper;

import config.AppBuildConfig;

import app.call.CopyWritingManager;
import app.call.InitManager;
import app.call.LoginSession;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import network.BaseObserver;
import network.ResultCallback2;
import network.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.rtc.RtcEngine2;
import app.rtc.RtcManager;
import app.rtc.RtmManager;
import app.rtc.RtmNotifyListener;

import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.StringUtils;
import app.common.UrlUtils;

/**
 * Implementing RtmNotifyListener lets RtmManager deliver notices to onRtmNotify once
 * registerEvents has added this object as a listener.
 */
public class MainViewModel extends BaseViewModel<ApiServiceImpl> implements RtmNotifyListener {
    public static final String TAG = "MainViewModel";

    /**
     * This and the other Disposable fields stay null until registerEvents assigns them, and
     * unregisterEvents hands each one to EventBusHelper.unsubscribe.
     */
    public Disposable invitationSubscription;

    public Disposable changePageSubscription;

    public Disposable msgSubscription;

    public Disposable appStateSubscription;

    public Disposable popSubscription;

    /**
     * Set only through setContext, and used by openInviteActivity to launch the invite screen, so
     * it must be set before any offer or invitation is handled.
     */
    public Context context;

    /**
     * These fields are written with postValue, so the handlers, network callbacks and RTM
     * callbacks here can update them from any thread; the main screen observes them.
     */
    public MutableLiveData<MainModel> mainLiveData = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<ChangePageData> changePageLiveData = new MutableLiveData<>();
    public MutableLiveData<AppStateModel> appStateLiveData = new MutableLiveData<>();
    public MutableLiveData<PopData> popLiveData = new MutableLiveData<>();
    /**
     * Assigned in registerEvents and released in unregisterEvents, like the subscriptions above.
     */
    public Disposable loginStateSubscription;

    /**
     * Maps invitation codes to actions: 70003 rejects the channel invite with status "5", 70004
     * rejects it with "4", and 70005 opens the invite screen with kind 1. Any other code is
     * ignored.
     */
    private void onInvitationEvent(RtmInvitationEvent event) {
        if (EmptyChecks.isEmpty(event)) return;
        if (70003 == event.getEventCode()) {
            RtcChannelData channelInfo = event.getChannelInfo();
            rejectChannelInvite(channelInfo, "5");
        } else if (70004 == event.getEventCode()) {
            RtcChannelData channelInfo = event.getChannelInfo();
            rejectChannelInvite(channelInfo, "4");
        } else if (70005 == event.getEventCode()) {
            openInviteActivity(event.getChannelInfo(), 1);

        }
    }

    /**
     * Passes the repository to CopyWritingManager for a copy-writing fetch; nothing else about the
     * call state is changed here.
     */
    public void releaseCallState() {
        CopyWritingManager.getInstance().fetchCopyWriting(model);
    }


    /**
     * An empty token or uid makes this fetch credentials instead. fetchRtmLogin passes its result
     * back here only when both the token and the uid from the server are present.
     */
    public void loginRtm(String rtmToken, String rtmUid) {
        if (StringUtils.isEmpty(rtmToken) || StringUtils.isEmpty(rtmUid)) {
            fetchRtmLogin();
        } else {
            //请为传递Rtm的token和uid来完成RTM初始化
            RtmManager.getInstance().login(rtmToken, rtmUid, new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    Logger2.logWarning(TAG, "-->rtm login onSuccess");
                    // Each login outcome is tracked; on failure the RTM error code is sent along
                    // as the detail.
                    Analytics.getInstance().track("E00214", "click", null);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    Logger2.logIfEnabled("room", "-->rtm login onFailure: code=" + errorInfo.getErrorCode() + ", msg=" + errorInfo.getErrorDescription());
                    Analytics.getInstance().track("E00215", "click", String.valueOf(errorInfo.getErrorCode()));
                    // The raw RTM error code goes through postErrorCode, which turns only certain
                    // codes into error events.
                    notifyLoginError(MainViewModel.this, errorInfo.getErrorCode());
                }
            });
        }
    }

    //RTM 登录异常
    public static void notifyLoginError(MainViewModel mainViewModel, int code) {
        // Forwards to the instance's postErrorCode; the static form needs the view model to be
        // passed in explicitly.
        mainViewModel.postErrorCode(code);
    }

    /**
     * The repository passed here becomes the model field that every network call below uses.
     */
    public MainViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);
    }

    private void onAppStateChanged(AppStateModel appStateModel) {
        // An empty state is dropped, so observers never see it.
        if (EmptyChecks.isEmpty(appStateModel)) return;
        appStateLiveData.postValue(appStateModel);
    }

    public static String getTag() {
        return TAG;
    }

    private void onChangePage(ChangePageData changePageData) {
        // An empty page change is dropped; any other value is forwarded unchanged to
        // changePageLiveData.
        if (EmptyChecks.isEmpty(changePageData)) return;
        changePageLiveData.postValue(changePageData);

    }

    //强制离开房间，进入splash页
    public void restartToSplash() {
        // Several answers can carry 6001 at once: only the first, while still logged in, leads
        // back to the splash; the later ones find the session gone.
        if (!LoginSession.getInstance().isLoggedIn()) return;
        // Every stacked activity is finished except MainActivity and null entries; then the room
        // is left, the session is logged out and the splash opens, in that order.
        for (Activity activity : AppManager.getActivityStack()) {
            if (activity instanceof MainActivity || activity == null)
                continue;
            AppManager.getInstance().finishActivity(activity);
        }
        RtcManager.getInstance().leaveRoom();
        LoginSession.getInstance().logout2();
        openActivity(SplashRootActivity.class);
        finish();
    }

    public List<PopsModel> getInitPops() {
        // These pops come from the init model held by InitManager, not from the home data that
        // loadMainData fetches.
        return InitManager.getInstance().getInitModel().getPopsInfosInit();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    //注销RTM监听并移除事件订阅
    // Runs when the main screen releases this view model (its onDestroy), so the listeners below
    // hear the main screen's whole life, visible or not.
    @Override
    public void unregisterEvents() {
        RtmManager.getInstance().removeListener(this);
        EventBusHelper.unsubscribe(changePageSubscription);
        EventBusHelper.unsubscribe(msgSubscription);
        EventBusHelper.unsubscribe(invitationSubscription);
        EventBusHelper.unsubscribe(loginStateSubscription);
        EventBusHelper.unsubscribe(appStateSubscription);
        EventBusHelper.unsubscribe(popSubscription);
    }

    public List<PopsModel> filterPopsByPageCode(String pageCode, MainModel mainModel) {
        // Returns null when the home data has no pops, but an empty list when pops exist and none
        // match; callers must handle both. pageCode must not be null, because equals is called on
        // it.
        if (EmptyChecks.isEmpty(mainModel.getHomePagePopsMain())) return null;
        List<PopsModel> popsModelList = new ArrayList<>();
        for (PopsModel popsModel : mainModel.getHomePagePopsMain()) {
            if (pageCode.equals(popsModel.getPageCodePops())) {
                popsModelList.add(popsModel);
            }
        }
        return popsModelList;

    }

    //是否是搜索界面
    public final boolean isSearchActivity(Activity topActivity) {
        // A null top activity fails instanceof, so this returns false.
        if (topActivity instanceof SearchActivity) {
            return true;
        }
        return false;    }

    //拒绝对方本次请求
    public final void rejectInvite(String idRtmMarketCall, String status, String initType) {
        // Fire-and-forget: success and failure are only logged, and a failed report is not
        // retried.
        model.reportIssue(idRtmMarketCall, status, initType).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<NullResult>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger2.logIfEnabled(TAG, "-->errorCode:" + errorCode + ",errorMsg:" + errorMsg);
            }

            @Override
            public void onSuccess(NullResult nullResult) {
                Logger2.logIfEnabled(TAG, "-->onRejectInvite success");
            }
        });
    }

    //组装通话频道数据
    public final RtcChannelData buildChannelData(RtmNotifyModel<RtmMarketCallModel> llywRtmMarketCallModel) {
        // The call id, caller id and type come from the payload, while the receiving user is the
        // logged-in user, so a logged-in session with a user is needed.
        RtcChannelData rtc = new RtcChannelData();
        rtc.setId(llywRtmMarketCallModel.getPayload().getIdRtmMarketCall());
        rtc.setFromUserId(llywRtmMarketCallModel.getPayload().getUserIdRtmMarketCall());
        rtc.setToUserId(LoginSession.getInstance().getUser().getUserIdUser());
        rtc.setType(llywRtmMarketCallModel.getPayload().getTypeRtmMarketCall());
        return rtc;
    }

    /**
     * The checks run in a fixed order, so the first match wins. For example, a user who is in a
     * channel while the search screen is on top is rejected with "2", not "7". Only when every
     * check passes does the invite screen open, with kind 2.
     */
    public final void handleSalesCall(RtmNotifyModel<RtmMarketCallModel> llywRtmMarketCallModel) {
        if (isBusy()) {
            //谢绝，进入忙碌状态
            rejectInvite(llywRtmMarketCallModel.getPayload().getIdRtmMarketCall(), "2", llywRtmMarketCallModel.getPayload().getTypeRtmMarketCall());
        } else {
            // The top activity is read only after the busy check has passed.
            Activity topActivity = AppManager.getInstance().getCurrentActivity();
            if (isSearchActivity(topActivity)){
                //谢绝，正在搜索
                rejectInvite(llywRtmMarketCallModel.getPayload().getIdRtmMarketCall(), "7", llywRtmMarketCallModel.getPayload().getTypeRtmMarketCall());
            }else if (isMatchingActivity(topActivity)) {
                //谢绝，正在匹配中
                rejectInvite(llywRtmMarketCallModel.getPayload().getIdRtmMarketCall(), "4", llywRtmMarketCallModel.getPayload().getTypeRtmMarketCall());
            } else if (topActivity instanceof BaseWebActivity&&isRechargeWebAvailable()) {
                //谢绝，正在充值
                rejectInvite(llywRtmMarketCallModel.getPayload().getIdRtmMarketCall(), "3", llywRtmMarketCallModel.getPayload().getTypeRtmMarketCall());
            } else {
                openInviteActivity(buildChannelData(llywRtmMarketCallModel), 2);
            }

        }
    }

    /**
     * Only code 70010 is acted on, and it leads to restartToSplash; other message codes are
     * ignored.
     */
    private void onRtmMsgEvent(RtmMsgEvent event) {
        if (EmptyChecks.isEmpty(event)) return;
        if (70010 == event.getEventCode()) {
            restartToSplash();
        }
    }

    //是否是充值界面
    public final boolean isRechargeWebAvailable() {
        // Returns true as soon as any recharge URL entry satisfies UrlUtils.hasEntryContaining. An
        // empty or missing recharge list returns false before the secure-domain list is looked at.
        ConfigCollectionModel configCollectionInit = InitManager.getInstance().getInitModel().getConfigCollectionInit();
        if (EmptyChecks.isEmpty(configCollectionInit)) return false;
        if (EmptyChecks.isEmpty(configCollectionInit.getRechargeUrlConfigCollection())) return false;
        for (String s : configCollectionInit.getRechargeUrlConfigCollection()) {
            if (UrlUtils.hasEntryContaining(s)) return true;
        }
        // Reached only when no recharge entry matched: any secure domain for which
        // UrlUtils.allEntriesContain is false makes the result true, and an empty list gives
        // false.
        if (EmptyChecks.isEmpty(configCollectionInit.getSecureDomainConfigCollection())) return false;
        for (String s : configCollectionInit.getSecureDomainConfigCollection()) {
            if (!UrlUtils.allEntriesContain(s)) return true;
        }
        return false;
    }

    //是否是匹配界面
    public boolean isMatchingActivity(Activity topActivity) {
        // This is true for the matching screen, and also whenever LoginSession reports the user as
        // verified, whatever activity is on top.
        boolean flag = false;
        boolean userOpen = LoginSession.getInstance().isVerified();
        if (topActivity instanceof MatchingHostUserActivity || userOpen) {
            flag = true;
        }
        return flag;
    }

    //是否是语音视频界面
    public boolean isInRoomActivity(Activity topActivity) {
        // True when the top activity is the room screen or either invite screen; a null activity
        // gives false.
        return topActivity instanceof AllInRoomActivity || topActivity instanceof CallInviteActivity || topActivity instanceof BeInviteActivity;
    }

    private void onPopData(PopData popData) {
        // Only non-empty pop data reaches popLiveData.
        if (EmptyChecks.isNotEmpty(popData)) {
            popLiveData.postValue(popData);
        }
    }

    /**
     * Asks the server for RTM credentials and, on success, passes them back to loginRtm to log in.
     */
    public void fetchRtmLogin() {
        model.fetchRtmLogin()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<RtmLoginModel>() {
                    @Override
                    public void onSuccess(RtmLoginModel rtmLoginModel) {
                        if (StringUtils.isEmpty(rtmLoginModel.getTokenRtmLogin()) || StringUtils.isEmpty(rtmLoginModel.getUserIdRtmLogin())) {
                            // A reply with a missing token or uid is reported with the same 70012
                            // code as a failed request, but with an empty message and no analytics
                            // event.
                            errorLiveData.postValue(new ErrorItem(70012, ""));
                            return;
                        }
                        loginRtm(rtmLoginModel.getTokenRtmLogin(), rtmLoginModel.getUserIdRtmLogin());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        errorLiveData.postValue(new ErrorItem(70012, errorMsg));
                        Analytics.getInstance().track("E00216", "click", String.valueOf(errorCode));
                    }
                });
    }

    //拉取首页总数据
    public void loadMainData() {
        // Posts the whole MainModel on success. On failure it posts the server's own code and
        // message, not one of the fixed 70012 or 70013 codes.
        model.fetchMain()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<MainModel>() {
                    @Override
                    public void onSuccess(MainModel mainModel) {
                        mainLiveData.postValue(mainModel);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        errorLiveData.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    //闲置判断
    public final boolean isBusy() {
        // Busy means video is on or the RTC manager is in a channel; either condition rejects an
        // offer with status "2".
        return RtcEngine2.getInstance().isVideoOn() || RtcManager.getInstance().isInChannel();
    }

    //拒绝频道邀请
    public final void rejectChannelInvite(RtcChannelData data, String status) {
        // data must not be null, because its id is read before the request is sent. The channel is
        // left only after the server accepts the rejection; if the request fails, the failure is
        // logged and the channel is not left.
        model.deleteSetting(data.getId(), status)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult nullResult) {
                        Logger2.logIfEnabled(TAG, "-->onRejectInvite success");
                        // The leave call is keyed by the order id, not the invite id, and both
                        // callbacks are empty, so its outcome is ignored.
                        RtcEngine2.getInstance().leaveChannel(data.getOrderId(), new ResultCallback2<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {

                            }

                            @Override
                            public void onError(ErrorItem errorItem) {

                            }
                        });
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger2.logIfEnabled(TAG, "-->errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }
                });
    }

    //打开被邀请界面
    public final void openInviteActivity(RtcChannelData data, int kind) {
        // kind tells BeInviteActivity where the offer came from: 1 for a bus invitation, 2 for a
        // sales call and 3 for a sales notice, as the callers here pass them.
        BeInviteActivity.launch(context, kind, data);
    }

    //注册RTM监听并订阅事件
    // Runs when the main screen starts this view model (its onCreate) and holds until it is
    // released. Bus events are handled on the main thread, as the screens they open need.
    @Override
    public void registerEvents() {
        RtmManager.getInstance().addListener(this);
        changePageSubscription = EventBus.getInstance().observe(ChangePageData.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onChangePage);
        msgSubscription = EventBus.getInstance().observe(RtmMsgEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRtmMsgEvent);
        invitationSubscription = EventBus.getInstance().observe(RtmInvitationEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onInvitationEvent);
        loginStateSubscription = EventBus.getInstance().observe(BaseLoginStateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLoginStateEvent);
        appStateSubscription = EventBus.getInstance().observe(AppStateModel.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onAppStateChanged);
        popSubscription = EventBus.getInstance().observe(PopData.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPopData);
        // Each new subscription is also handed to EventBusHelper, in the same order in which
        // unregisterEvents unsubscribes them.
        EventBusHelper.subscribe(changePageSubscription);
        EventBusHelper.subscribe(msgSubscription);
        EventBusHelper.subscribe(invitationSubscription);
        EventBusHelper.subscribe(loginStateSubscription);
        EventBusHelper.subscribe(appStateSubscription);
        EventBusHelper.subscribe(popSubscription);
    }

    private void onLoginStateEvent(BaseLoginStateEvent event) {
        // Takes the same restart path as an RTM message with code 70010. Unlike the other
        // handlers, it has no empty check before reading the event.
        if (70010 == event.getCode()) {
            restartToSplash();
        }
    }

    //将RTM登录错误码映射为错误事件
    public final void postErrorCode(int errorCode) {
        // Codes 1, 2, 5, 6, 7, 9 and 101 post 70012, while 3, 4 and 10 post 70013. Any other code
        // posts nothing, so the screen never hears of it. For example, 4 yields ErrorItem(70013,
        // "").
        switch (errorCode) {
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 9:
            case 101:
                errorLiveData.postValue(new ErrorItem(70012, ""));
                break;
            case 3:
            case 4:
            case 10:
                errorLiveData.postValue(new ErrorItem(70013, ""));
                break;
        }
    }

    public void sendKeepAlive() {
        // A foregroundState of 1 sends "background", and any other value sends "foreground". The
        // user's auth status goes along as a string.
        String param = BaseApplication.foregroundState == 1 ? "background" : "foreground";
        int authStatus = LoginSession.getInstance().getAuthStatus();
        model.unblockUser(param, String.valueOf(authStatus))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult chargeResult) {
                        Logger2.logIfEnabled(TAG, "-->keep onSuccess：" + param);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger2.logIfEnabled(TAG, "-->keep onFailure: code=" + errorCode + ",msg=" + errorMsg);
                    }
                });
        // Only the PRO flavor checks billing: a pending consume triggers an in-app purchase query,
        // and a pending subscription acknowledgement triggers a subscription query, both with
        // argument 2.
        if (AppBuildConfig.flavor.equals("PRO")) {
            if (BillingManager.getInstance().isConsuming()) {
                BillingManager.getInstance().queryInappPurchases(2);
            }
            if (BillingManager.getInstance().isSubsAckPending()) {
                BillingManager.getInstance().querySubsPurchases(2);
            }
        }
    }

    //处理RTM通知
    @Override
    public void onRtmNotify(RtmNotifyModel notifyModel) {
        // Unknown event types fall through the switch, so nothing happens for them. Each cast
        // below relies on the payload type matching its event type string.
        if (EmptyChecks.isEmpty(notifyModel)) return;
        switch (notifyModel.getEventTypeRtmNotify()) {
            case "RTC_EVENT_SALES_CALL":
                handleSalesCall(notifyModel);

                break;
            case "RTM_EVENT_STRATEGY_MESSAGE_RECHARGE_SUCCESS":
                // An empty payload returns at once without posting. A first-charge status of
                // exactly "1" stores 1, and any other value, null included, stores 0.
                ChargeStatusModel llywChargeStrategyModel = ((RtmNotifyModel<ChargeStatusModel>) notifyModel).getPayload();
                if (EmptyChecks.isEmpty(llywChargeStrategyModel)) return;
                if ("1".equals(llywChargeStrategyModel.getUserFirstChargeStatusChargeStatus())) {
                    LoginSession.getInstance().setFirstChargeStatus(1);
                } else {
                    LoginSession.getInstance().setFirstChargeStatus(0);
                }
                EventBus.getInstance().post(llywChargeStrategyModel);
                break;
            case "UP_EVENT_VIP_EXPIRE":
                // The stored VIP status is cleared only when the payload says "0"; the payload is
                // still posted on the bus either way.
                ChargeVipStatusModel llywChargeVipStatusModel2 = ((RtmNotifyModel<ChargeVipStatusModel>) notifyModel).getPayload();
                if (EmptyChecks.isEmpty(llywChargeVipStatusModel2)) return;
                if ("0".equals(llywChargeVipStatusModel2.getVipStatusChargeVipStatus())) {
                    LoginSession.getInstance().setVipStatus(0);
                }
                EventBus.getInstance().post(llywChargeVipStatusModel2);
                break;
            case "UP_EVENT_OPEN_VIP_SUCCESS":
                // The VIP status is set only when the payload says "1"; any other value leaves it
                // unchanged, but the event is still posted.
                ChargeVipStatusModel llywChargeVipStatusModel = ((RtmNotifyModel<ChargeVipStatusModel>) notifyModel).getPayload();
                if (EmptyChecks.isEmpty(llywChargeVipStatusModel)) return;
                if ("1".equals(llywChargeVipStatusModel.getVipStatusChargeVipStatus())) {
                    LoginSession.getInstance().setVipStatus(1);
                }
                EventBus.getInstance().post(llywChargeVipStatusModel);
                break;
            case "RTC_MATCH_NOTIFY":
                // The match payload is wrapped as a web notify event with id NOTIFY_MATCH_SUCCESS,
                // so web screens listening on the bus receive it.
                BaseWebNotifyEvent baseWebNotifyEvent = new BaseWebNotifyEvent();
                baseWebNotifyEvent.setNotifyId("NOTIFY_MATCH_SUCCESS");
                baseWebNotifyEvent.setData(((RtmNotifyModel<RtmMatchModel>) notifyModel).getPayload());
                EventBus.getInstance().post(baseWebNotifyEvent);
                break;
            case "RTC_SALES_NOTICE":
                // Sales notices get a stricter check than sales calls: see handleSalesNotice.
                handleSalesNotice((RtmNotifyModel<RtmMarketCallModel>) notifyModel);
                break;
        }
    }

    /**
     * Uses the same order of checks as handleSalesCall, plus an extra chat-screen check before the
     * recharge one. A notice that passes every check opens the invite screen with kind 3.
     */
    public final void handleSalesNotice(RtmNotifyModel<RtmMarketCallModel> notifyModel) {
        // Here the top activity is read before the busy check, although it is used only when the
        // user is not busy.
        Activity topActivity = AppManager.getInstance().getCurrentActivity();
        if (isBusy()) {
            //谢绝，进入忙碌状态
            rejectInvite(notifyModel.getPayload().getIdRtmMarketCall(), "2", notifyModel.getPayload().getTypeRtmMarketCall());
        }else if (isSearchActivity(topActivity)){
            //谢绝，正在搜索
            rejectInvite(notifyModel.getPayload().getIdRtmMarketCall(), "7", notifyModel.getPayload().getTypeRtmMarketCall());
        } else if (isMatchingActivity(topActivity)) {
            //谢绝，正在匹配中
            rejectInvite(notifyModel.getPayload().getIdRtmMarketCall(), "4", notifyModel.getPayload().getTypeRtmMarketCall());
        } else if (isChatActivity(topActivity)) {
            //谢绝，正在聊天
            rejectInvite(notifyModel.getPayload().getIdRtmMarketCall(), "6", notifyModel.getPayload().getTypeRtmMarketCall());
        } else if (topActivity instanceof BaseWebActivity&&isRechargeWebAvailable()) {
            //谢绝，正在充值
            rejectInvite(notifyModel.getPayload().getIdRtmMarketCall(), "3", notifyModel.getPayload().getTypeRtmMarketCall());
        } else {
            openInviteActivity(buildChannelData(notifyModel), 3);
        }
    }

    /**
     * Covers only ChatActivity; a null activity gives false.
     */
    public final boolean isChatActivity(Activity topActivity) {
        if (topActivity instanceof ChatActivity) {
            return true;
        }
        return false;
    }

}
