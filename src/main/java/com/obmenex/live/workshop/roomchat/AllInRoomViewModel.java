/*
 * Backs a room screen shared with one peer. It receives IM batches through a NIMClient observer
 * and RTM, invitation and String trigger events through the app EventBus, and calls the model for
 * profiles, chat settings, gifts, balance, text sending, follows and translation. Results reach
 * the screen through the public MutableLiveData fields, with errors as ErrorItem and one-off
 * actions as integer codes on actionEvent. registerEvents starts all listening and
 * unregisterEvents undoes it. Sender checks use peerAccount and the loaded providerUser, and
 * chatSet from fetchChatSet decides whether peer text is translated, so those should be set up
 * before messages arrive.
 */
package com.obmenex.live.workshop.roomchat;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.RecommendSkus;
import com.obmenex.live.basebean.TranslationModel;
import com.obmenex.live.basebean.chat.ChatModel;
import com.obmenex.live.basebean.chat.ChatSetModel;
import com.obmenex.live.basebean.chat.GiftModel;
import com.obmenex.live.basebean.user.ProviderUserModel;
import com.obmenex.live.basebean.user.UserBalanceModel;
import com.obmenex.live.event.FollowUserStatusEvent;
import com.obmenex.live.event.RtmInvitationEvent;
import com.obmenex.live.event.RtmMsgEvent;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;
import com.velronor.calories.model.PageListModel;
import com.netease.nim.attachment.GiftAttachment;
import com.netease.nim.entity.LocalExpInfo;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import app.call.InitManager;
import app.call.LoginSession;
import app.common.EmptyChecks;
import app.common.JsonUtils;
import app.common.StringUtils;
import app.dialog2.ChatTranslationPresenter;
import app.events.EventBus;
import app.events.EventBusHelper;
import apiservice.ApiServiceImpl;
import network.BaseObserver;
import network.RxUtils;
import io.reactivex.disposables.Disposable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.common.EmptyChecks.isEmpty;
import static app.common.EmptyChecks.isNotEmpty;
import static app.common.Logger2.logIfEnabled;
import static app.common.Logger2.logInfo;
import static app.common.Logger2.logWarning;

/**
 * Every network call below goes through the inherited model, an ApiServiceImpl, and the loading
 * indicator through the inherited showLoading and dismissLoading.
 */
public class AllInRoomViewModel extends BaseViewModel<ApiServiceImpl> {
    public static final String LOG_TAG = "AllInRoomViewModel";
    /**
     * Integer codes for one-off screen actions; this class posts 199 for the trigger code P00006,
     * 201 after a text send succeeds and 202 after a follow succeeds.
     */
    public MutableLiveData<Integer> actionEvent = new MutableLiveData<>();
    /**
     * Failures from the profile, chat settings, text, gift, follow and translation dialog calls
     * land here; closeRtc, loadGiftList, loadBalance, the trigger calls and loadRecommendSkus only
     * log their failures.
     */
    public MutableLiveData<ErrorItem> errorItem = new MutableLiveData<>();
    /**
     * Receives an own message after translateOutgoingMessage has stored its translation in the
     * message's local extension.
     */
    public MutableLiveData<IMMessage> translatedMessage = new MutableLiveData<>();
    /**
     * Kept in a final field so that the very same instance is registered in registerEvents and
     * removed in unregisterEvents.
     */
    public final Observer<List<IMMessage>> messageObserver;
    /**
     * Forwards each non-null RtmMsgEvent from the event bus unchanged.
     */
    public MutableLiveData<RtmMsgEvent> rtmMessageEvent = new MutableLiveData<>();
    public MutableLiveData<List<GiftModel>> giftList = new MutableLiveData<>();
    public MutableLiveData<Double> balance = new MutableLiveData<>();
    public MutableLiveData<Boolean> giftSent = new MutableLiveData<>();
    public MutableLiveData<IMMessage> chatMessage = new MutableLiveData<>();
    /**
     * Animation URL of each gift message from self or peer; set through deliver so several gifts
     * in one batch each arrive.
     */
    public MutableLiveData<URL> svgaUrl = new MutableLiveData<>();
    /**
     * Peer profile from fetchProviderUser; sendTextMessage, sendGift and createJoinMessage(false)
     * do nothing without it, and isFromPeer also matches its IM id.
     */
    public MutableLiveData<ProviderUserModel> providerUser = new MutableLiveData<>();
    public MutableLiveData<RecommendSkus> recommendSkus = new MutableLiveData<>();

    /**
     * Stored so unregisterEvents can hand the three bus subscriptions from registerEvents back;
     * they stay null until registerEvents runs.
     */
    public Disposable rtmMsgSubscription, invitationSubscription, stringEventSubscription;
    /**
     * Serves both as a sender id in isFromPeer and as the key passed to fetchChatSettings.
     */
    public String peerAccount;
    /**
     * Written by fetchChatSet and by the translation dialog listener; a translate status of 1
     * turns on translation of peer text, and the language field is the target language. Null until
     * the first fetch succeeds.
     */
    public ChatSetModel chatSet;
    /**
     * Set true when an invitation event with code 70005 arrives; nothing in this class resets it.
     */
    public boolean invitationFlag = false;
    /**
     * Read once at construction, so a later change of the logged-in user is not seen here;
     * isFromSelf adds the login's IM id, read on each call.
     */
    public final String selfAccount = LoginSession.getInstance().getUser().getUserIdUser();

    /**
     * Binds messageObserver to handleIncomingMessages; nothing is registered until registerEvents.
     */
    public AllInRoomViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);
        messageObserver = this::handleIncomingMessages;
    }

    /**
     * Handles each batch from the NIM receive observer. Text goes to chatMessage and gift
     * animations go to svgaUrl, but only for messages from selfAccount or peerAccount. Everything
     * else is ignored. Each message and gift reaches the screen (see {@link #deliver}), also when
     * several arrive in one batch.
     */
    private void handleIncomingMessages(List<IMMessage> messages) {
        if (isEmpty(messages)) {
            return;
        }
        for (IMMessage message : messages) {
            // Text handling and attachment handling are independent: a text message still falls
            // through to the attachment check below.
            if (message.getMsgType() == MsgTypeEnum.text && message.getContent() != null) {
                // Text carrying a non-empty salesCallRefuseWord or strategyMessage remote
                // extension is dropped before any sender check, so it is neither shown nor
                // translated, and the continue also skips its attachment check.
                if (isNotEmpty(message.getRemoteExtension()) &&
                        (isNotEmpty(message.getRemoteExtension().get("salesCallRefuseWord")) || isNotEmpty(message.getRemoteExtension().get("strategyMessage")))) {
                    continue;
                }
                // Own text is shown as is and is never sent for translation on this path.
                if (isFromSelf(message)) {
                    postMessage(message);
                }
                // Peer text is translated only when chatSet is loaded with translate status 1;
                // with chatSet still null, for example before fetchChatSet succeeds, it goes
                // straight to postMessage.
                if (isFromPeer(message)) {
                    if (isNotEmpty(chatSet) && chatSet.getTranslateStatusChatSet() == 1) {
                        translateIncomingMessage(message);
                    } else {
                        postMessage(message);
                    }
                }
            }
            // Messages without an attachment end here, which is the usual case for text.
            if (isEmpty(message.getAttachment())) {
                continue;
            }
            MsgAttachment attachment = message.getAttachment();
            // Only gift attachments are handled; other attachment types are ignored.
            if (attachment instanceof GiftAttachment) {
                if (isFromSelf(message) || isFromPeer(message)) {
                    com.netease.nim.entity.GiftModel giftModel = ((GiftAttachment) attachment).getGiftModel();
                    URL url = null;
                    // A null or malformed URL string throws MalformedURLException, leaves url null
                    // and so the gift plays no animation; the exception is only printed.
                    try {
                        url = new URL(giftModel.getSvgaUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    if (isNotEmpty(url)) {
                        deliver(svgaUrl, url);
                    }
                }
            }
        }
    }

    /**
     * IM messages name their sender by IM account, which may differ from the user id: the own
     * account is the login's IM id, the peer's the one in her profile (once loaded).
     */
    private boolean isFromSelf(IMMessage message) {
        String from = message.getFromAccount();
        // The login's IM id is read fresh on every call, whereas selfAccount was fixed at
        // construction.
        return from != null && (from.equals(selfAccount) || from.equals(LoginSession.getInstance().getLogin().getImIdLogin()));
    }

    private boolean isFromPeer(IMMessage message) {
        String from = message.getFromAccount();
        // providerUser is null until fetchProviderUser succeeds, so until then only peerAccount
        // identifies the peer.
        ProviderUserModel peer = providerUser.getValue();
        return from != null && (from.equals(peerAccount) || peer != null && from.equals(peer.getImIdBasicUser()));
    }

    private void handleRtmMessage(RtmMsgEvent rtmMsgEvent) {
        if (isEmpty(rtmMsgEvent)) {
            return;
        }
        // Unlike deliver, postValue keeps only the last of several events set before the main
        // thread runs.
        rtmMessageEvent.postValue(rtmMsgEvent);
    }

    private void handleTriggerCode(String triggerCode) {
        // Every String posted on the bus arrives here; comparing on the constant side keeps a null
        // argument from throwing, and other codes are ignored.
        if ("P00006".equals(triggerCode)) {
            actionEvent.postValue(199);
        }
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    private void handleInvitation(RtmInvitationEvent rtmInvitationEvent) {
        if (isEmpty(rtmInvitationEvent)) {
            return;
        }
        // Other invitation codes leave the flag unchanged.
        if (70005 == rtmInvitationEvent.getEventCode()) {
            invitationFlag = true;
        }
    }

    /**
     * Static route to postMessage, used by the anonymous observers in translateIncomingMessage
     * through AllInRoomViewModel.this.
     */
    public static void postChatMessage(AllInRoomViewModel viewModel, IMMessage message) {
        viewModel.postMessage(message);
    }

    public void fetchProviderUser(String providerId) {
        // Results are set with postValue, which accepts calls from any thread.
        model.fetchProviderUserById(providerId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ProviderUserModel>() {
                    @Override
                    public void onFailure(int httpCode, String msg) {
                        errorItem.postValue(new ErrorItem(httpCode, msg));
                    }

                    @Override
                    public void onSuccess(ProviderUserModel data) {
                        // Publishing the profile also lets isFromPeer match its IM id and lets
                        // text and gifts be sent.
                        providerUser.postValue(data);
                    }
                });
    }

    /**
     * Should be set before fetchChatSet and before messages arrive, since both read it; while
     * null, fetchChatSettings receives null and isFromPeer matches only by profile.
     */
    public void setPeerAccount(String peerAccount) {
        this.peerAccount = peerAccount;
    }

    @Override
    public void unregisterEvents() {
        // Undoes the bus subscriptions in the same order registerEvents created them.
        EventBusHelper.unsubscribe(rtmMsgSubscription);
        EventBusHelper.unsubscribe(invitationSubscription);
        EventBusHelper.unsubscribe(stringEventSubscription);
        // The second argument to observeReceiveMessage chooses registration: false here removes
        // the observer that registerEvents adds with true.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    public void openTranslateSettings(Context context, String chatId) {
        // The dialog needs loaded settings; without them error 70015 is posted with the localized
        // text of the resource program_handles_wrong_re_open_the_chatting.
        if (isNotEmpty(chatSet)) {
            // The listener writes changes straight into the shared chatSet, so the next incoming
            // peer message follows the new status and language without a refetch.
            ChatTranslationPresenter.create(context, chatSet)
                    .setChatId(chatId)
                    .setApi(model)
                    .setListener(new ChatTranslationPresenter.TranslationListener() {
                        @Override
                        public void onTranslateToggled(boolean enabled) {
                            // Checked again because the callback runs later, by which time the
                            // field may have been changed by fetchChatSet.
                            if (isNotEmpty(chatSet)) {
                                // Enabling stores 1, the value handleIncomingMessages tests for;
                                // disabling stores 0.
                                chatSet.setTranslateStatusChatSet(enabled ? 1 : 0);
                            }
                        }

                        @Override
                        public void onLanguageSelected(String language) {
                            if (isNotEmpty(chatSet)) {
                                chatSet.setTranslateLanguageChatSet(language);
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            errorItem.postValue(new ErrorItem(code, message));
                        }
                    });
        } else {
            errorItem.postValue(new ErrorItem(70015, context.getString(R.string.program_handles_wrong_re_open_the_chatting)));
        }
    }

    public void fetchChatSet() {
        // Success replaces the whole chatSet object, so values set locally by the dialog listener
        // give way to what the server returns.
        model.fetchChatSettings(peerAccount)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ChatSetModel>() {
                    @Override
                    public void onFailure(int httpCode, String msg) {
                        errorItem.postValue(new ErrorItem(httpCode, msg));
                    }

                    @Override
                    public void onSuccess(ChatSetModel data) {
                        // A plain field, not LiveData, so no observer is notified; readers see the
                        // new object on their next access.
                        chatSet = data;
                    }
                });
    }

    public void closeRtc(String itemId) {
        // Both outcomes are only logged and nothing is posted to the screen.
        model.cancelItem(itemId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int httpCode, String msg) {
                        logInfo(getLogTag(), "-->onRtcClose onFailure code:" + httpCode + ", msg:" + msg);
                    }

                    @Override
                    public void onSuccess(NullResult data) {
                        logInfo(getLogTag(), "-->onRtcClose onSuccess");
                    }
                });
    }

    public void loadGiftList() {
        // Only the first page of up to 100 gifts is requested; gifts beyond the hundredth are
        // never loaded.
        Map<String, Object> params = new ArrayMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        // businessType is the login's user type, so the gift list depends on the kind of account
        // logged in.
        params.put("businessType", LoginSession.getInstance().getLogin().getUserTypeLogin());
        model.fetchGiftPage(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<PageListModel<GiftModel>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        logIfEnabled(getLogTag(), "-->onFailure getGiftData errorCode:" + errorCode + ", errorMsg:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(PageListModel<GiftModel> data) {
                        // Only the page's list is posted; the other fields of PageListModel are
                        // dropped.
                        giftList.postValue(data.getList());
                    }
                });
    }

    public void sendTextMessage(String text) {
        // Without the peer profile there is no target IM id, so the text is dropped without an
        // error.
        if (isEmpty(providerUser.getValue())) {
            return;
        }
        // The text goes out through the API with messageType 0 and source video, not through the
        // NIM SDK.
        ChatModel chatModel = new ChatModel(text);
        Map<String, Object> params = new HashMap<>();
        params.put("body", chatModel);
        params.put("messageType", 0);
        params.put("source", "video");
        // The target is addressed by the profile's IM id and registration source, not by
        // peerAccount.
        params.put("toUserImId", providerUser.getValue().getImIdBasicUser());
        params.put("toUserSource", providerUser.getValue().getRegSourceBasicUser());
        model.postPayload(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // 201 only confirms the request; the text is not added to chatMessage
                        // here.
                        actionEvent.postValue(201);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        errorItem.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    public final void triggerMsgEvent(String triggerBy, int msgType) {
        // -1 is the value dispatchTriggerEvents leaves for trigger codes with no message event.
        if (msgType == -1) {
            return;
        }
        // The type is sent as a decimal string, for example 2 becomes "2"; both outcomes are only
        // logged.
        model.blockUser(triggerBy, String.valueOf(msgType))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        logIfEnabled(getLogTag(), "-->triggerMsgEvent onFailure errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(NullResult data) {
                        logWarning(getLogTag(), "-->triggerMsgEvent onSuccess");
                    }
                });
    }

    /**
     * The FollowUserStatusEvent is posted before dismissLoading and actionEvent 202, so other subscribers
     * learn of the follow first.
     */
    public void followUser(String targetUid) {
        showLoading();
        model.setCount(targetUid, 0)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // dismissLoading runs on both outcomes to match the showLoading above.
                        dismissLoading();
                        errorItem.postValue(new ErrorItem(errorCode, errorMsg));
                    }

                    @Override
                    public void onSuccess(NullResult data) {
                        EventBus.getInstance().post(new FollowUserStatusEvent("1"));
                        dismissLoading();
                        actionEvent.postValue(202);
                    }
                });
    }

    /**
     * Adds nothing beyond the base class; removing listeners is left to unregisterEvents.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only refreshes settings loaded before: while chatSet is null nothing is fetched, so
        // after a failed first fetch later resumes do not retry and the first load must come from
        // a direct fetchChatSet call.
        if (chatSet != null) {
            fetchChatSet();
        }
    }

    public void loadBalance() {
        // Failure is only logged, so balance keeps its previous value or stays unset.
        model.fetchUserBalance()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<UserBalanceModel>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        logIfEnabled(getLogTag(), "-->onFailure getBalance errorCode:" + errorCode + ", errorMsg:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(UserBalanceModel data) {
                        // Posted as the Double the balance model returns.
                        balance.postValue(data.getUserBalanceUserBalance());
                    }
                });
    }

    public void sendGift(GiftModel giftModel) {
        // Without the peer profile the gift is dropped with no error.
        if (isEmpty(providerUser.getValue())) {
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        // The gift is addressed by provider id, unlike text which uses the IM id, and each call
        // sends exactly one item.
        params.put("toUserId", providerUser.getValue().getProviderIdBasicUser());
        params.put("shopId", giftModel.getShopIdGift());
        params.put("itemId", giftModel.getIdGift());
        params.put("number", 1);
        model.submitPayload(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        errorItem.postValue(new ErrorItem(errorCode, errorMsg));
                    }

                    @Override
                    public void onSuccess(NullResult data) {
                        // giftSent only signals success; svgaUrl is set from received gift
                        // messages, not here.
                        giftSent.postValue(true);
                    }
                });
    }

    public void dispatchTriggerEvents(String triggerBy, String triggerCode) {
        // Empty or null trigger codes do nothing.
        if (StringUtils.isEmpty(triggerCode)) {
            return;
        }
        // -1 means the event is not triggered
        int msgType = -1;
        int videoType = -1;

        // Each pair of codes gives the same value to both calls: P00008 and P00009 give 1, P00014
        // and P00019 give 2, and any other code leaves both at -1 so both calls return at once.
        switch (triggerCode) {
            case "P00008":
            case "P00009":
                msgType = 1;
                videoType = 1;
                break;
            case "P00014":
            case "P00019":
                msgType = 2;
                videoType = 2;
                break;
        }

        // Both requests start independently; neither waits for the other.
        triggerMsgEvent(triggerBy, msgType);
        triggerVideoEvent(triggerBy, videoType);
    }

    /**
     * showLoading is called on entry, and every exit path calls dismissLoading once, including the early returns
     * and both callbacks. Any new return path needs the same pairing.
     */
    public void translateOutgoingMessage(IMMessage message) {
        showLoading();
        if (isEmpty(message)) {
            dismissLoading();
            return;
        }
        if (isEmpty(chatSet)) {
            dismissLoading();
            return;
        }
        // Uses the target language from chatSet, as for incoming text.
        model.translateText(chatSet.getTranslateLanguageChatSet(), message.getContent())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<TranslationModel>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(TranslationModel data) {
                        // Dismissed before the checks so the empty-result return below does not
                        // leave the loading indicator showing.
                        dismissLoading();
                        if (isEmpty(data) || StringUtils.isEmpty(data.getTextTranslation())) {
                            return;
                        }
                        // Existing local extension entries are kept; only the localExpInfo key is
                        // added or overwritten.
                        Map<String, Object> localExtension = message.getLocalExtension();
                        localExtension = localExtension != null ? localExtension : new HashMap<>();

                        LocalExpInfo localExpInfo = new LocalExpInfo();
                        localExpInfo.setTranslationMsg(data.getTextTranslation());
                        // The translation is stored as the JSON of a LocalExpInfo under
                        // localExpInfo, the same layout translateIncomingMessage writes.
                        localExtension.put("localExpInfo", JsonUtils.toJson(localExpInfo));

                        message.setLocalExtension(localExtension);
                        // The changed message is written back through MsgService before
                        // translatedMessage is posted.
                        NIMClient.getService(MsgService.class).updateIMMessage(message);
                        translatedMessage.postValue(message);
                    }
                });
    }

    /**
     * Builds a message for local display only: it is not sent and only content and outgoing
     * direction are set here. For the peer it returns null while the profile is not loaded.
     */
    public IMMessage createJoinMessage(boolean isSelf) {
        String nickname;
        if (isSelf) {
            nickname = LoginSession.getInstance().getUser().getNickNameUser();
        } else {
            if (providerUser.getValue() == null) {
                return null;
            }
            nickname = providerUser.getValue().getNickNameBasicUser();
        }
        // With nickname "host" the content is "host join the room"; a null nickname throws a
        // NullPointerException at concat.
        String content = nickname.concat(" join the room");

        IMMessage joinMessage = new IMMessageImpl();
        joinMessage.setContent(content);
        joinMessage.setDirect(MsgDirectionEnum.Out);
        return joinMessage;
    }

    /**
     * Every path that shows a chat message in this class ends here, directly or through
     * postChatMessage.
     */
    public final void postMessage(IMMessage message) {
        deliver(chatMessage, message);
    }

    /**
     * Sets the value on the main thread, at once when called there. postValue would keep only
     * the last of the values set before the main thread runs, and so drop the other messages
     * (an own message and the peer's answer) or gifts that arrive together.
     */
    private static <T> void deliver(MutableLiveData<T> data, T value) {
        BaseApplication.runOnMainThread(() -> data.setValue(value));
    }

    @Override
    public void registerEvents() {
        // Each subscription is stored in a field for unregisterEvents and also handed to
        // EventBusHelper.
        rtmMsgSubscription = EventBus.getInstance().observe(RtmMsgEvent.class)
                .subscribe(this::handleRtmMessage);
        EventBusHelper.subscribe(rtmMsgSubscription);

        invitationSubscription = EventBus.getInstance().observe(RtmInvitationEvent.class)
                .subscribe(this::handleInvitation);
        EventBusHelper.subscribe(invitationSubscription);

        stringEventSubscription = EventBus.getInstance().observe(String.class)
                .subscribe(this::handleTriggerCode);
        EventBusHelper.subscribe(stringEventSubscription);
        // From this call on, each received batch goes to handleIncomingMessages until
        // unregisterEvents removes the observer.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    public final void triggerVideoEvent(String triggerBy, int videoType) {
        // -1 is the value dispatchTriggerEvents leaves for trigger codes with no video event.
        if (videoType == -1) {
            return;
        }
        // The type is sent as a decimal string; both outcomes are only logged.
        model.sendActionPair(triggerBy, String.valueOf(videoType))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        logIfEnabled(getLogTag(), "-->triggerVideoEvent onFailure errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(NullResult data) {
                        logWarning(getLogTag(), "-->triggerVideoEvent onSuccess");
                    }
                });
    }

    public void loadRecommendSkus() {
        model.fetchRecommendSkus()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<RecommendSkus>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        logIfEnabled(getLogTag(), "-->getRecommendSku onFailure, errorCode:" + errorCode + ", errorMsg:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(RecommendSkus data) {
                        // An empty result is ignored, so recommendSkus keeps its last non-empty
                        // value.
                        if (EmptyChecks.isNotEmpty(data)) {
                            recommendSkus.postValue(data);
                        }
                    }
                });
    }

    public void translateIncomingMessage(IMMessage message) {
        // The app-wide init config comes first: unless it is 1, text is shown untranslated even
        // when chatSet has translation turned on.
        if (InitManager.getInstance().getInitModel().getInitConfigInit().getImEnableTranslateInitConfig() != 1) {
            postMessage(message);
            return;
        }
        // A translation is requested for an incoming P2P message when a target language is set.
        // Otherwise the message is posted as is.
        if (message.getSessionType() == SessionTypeEnum.P2P && message.getDirect() == MsgDirectionEnum.In && StringUtils.isNotEmpty(chatSet.getTranslateLanguageChatSet())) {
            // chatSet is read without a null check; within this class the only caller,
            // handleIncomingMessages, has checked it before calling.
            model.translateText(chatSet.getTranslateLanguageChatSet(), message.getContent())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver<TranslationModel>() {
                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            // On failure the original text is still shown, so a translation error
                            // does not hide the message.
                            postChatMessage(AllInRoomViewModel.this, message);
                        }

                        @Override
                        public void onSuccess(TranslationModel data) {
                            // Without a translation the original text is shown, so the message is
                            // not lost from the chat.
                            if (isEmpty(data) || StringUtils.isEmpty(data.getTextTranslation())) {
                                postChatMessage(AllInRoomViewModel.this, message);
                                return;
                            }
                            // Same storage as translateOutgoingMessage: existing entries stay and
                            // localExpInfo holds the JSON.
                            Map<String, Object> localExtension = message.getLocalExtension();
                            localExtension = localExtension != null ? localExtension : new HashMap<>();

                            LocalExpInfo localExpInfo = new LocalExpInfo();
                            localExpInfo.setTranslationMsg(data.getTextTranslation());
                            localExtension.put("localExpInfo", JsonUtils.toJson(localExpInfo));

                            message.setLocalExtension(localExtension);
                            NIMClient.getService(MsgService.class).updateIMMessage(message);
                            // Posted only after the local extension holds the translation, so
                            // observers receive the message with it attached.
                            postChatMessage(AllInRoomViewModel.this, message);
                        }
                    });
        } else {
            // Group messages, outgoing ones and chats without a target language are shown
            // unchanged.
            postMessage(message);
        }
    }
}
