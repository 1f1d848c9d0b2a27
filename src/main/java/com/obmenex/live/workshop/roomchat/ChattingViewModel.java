/*
 * Backs a one-to-one IM chat screen by connecting NIM messaging, a backend API reached through the
 * inherited model, and the UI, which reads the SingleLiveEvent fields. Incoming messages arrive
 * through messageObserver, pass through optional translation and are then added to the
 * MessageListPanelEx built in initMessagePanel; gift attachments also post animation URLs.
 * Outgoing text, images and gifts are first posted to the backend, using recipient data taken from
 * nimUser (loaded from NIM) or, failing that, from chatUser (loaded from the API). The shared
 * chatSet holds the translation switch and target language, which several methods read and the
 * translation dialog edits in place. Lifecycle callbacks register and unregister the message
 * observer, tell NIM which session is open, and tear down the panel.
 */
package com.obmenex.live.workshop.roomchat;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenex.live.basebean.ChargeVipStatusModel;
import com.obmenex.live.basebean.ChatMsgAwardModel;
import com.obmenex.live.basebean.NimUserModel;
import com.obmenex.live.basebean.TranslationModel;
import com.obmenex.live.basebean.chat.ChatModel;
import com.obmenex.live.basebean.chat.ChatSetModel;
import com.obmenex.live.basebean.chat.ChatUserModel;
import com.obmenex.live.basebean.chat.GiftModel;
import com.obmenex.live.basebean.user.ProviderChatModel;
import com.obmenex.live.basebean.user.UserBalanceModel;
import com.obmenex.live.basebean.user.UserExtModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.BaseResponse;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;
import com.velronor.calories.model.PageListModel;
import com.velronor.calories.rxbus.event.SingleLiveEvent;
import com.netease.nim.api.ModuleProxy;
import com.netease.nim.attachment.GiftAttachment;
import com.netease.nim.entity.LocalExpInfo;
import com.netease.nim.helper.MessageListPanelEx;
import com.netease.nim.helper.UserInfoHelper;
import com.netease.nim.holder.ChatViewHolderBase;
import com.netease.nim.uikit.R;
import com.netease.nim.utils.CommonUtil;
import com.netease.nim.utils.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import io.reactivex.disposables.Disposable;

import network.RxUtils;
import network.BaseObserver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiservice.ApiServiceImpl;

import app.events.EventBusHelper;
import app.events.EventBus;
import app.events.EventSubscriber;

import app.common.JsonUtils;
import app.common.StringUtils;
import app.common.Logger2;
import app.common.EmptyChecks;

import app.call.InitManager;
import app.call.LoginSession;

import app.dialog2.ChatTranslationPresenter;

import app.rtc.RtcManager;

import ui.ResourceUtils;

/**
 * Acts as the ModuleProxy handed to the panel's Container, so panel-driven sends, input-panel
 * expansion and collapse requests come back to this class.
 */
public class ChattingViewModel extends BaseViewModel<ApiServiceImpl> implements ModuleProxy {
    public static final String TAG = "ChattingViewModel";
    /**
     * nimUserEvent is posted only when NIM returns a profile; the placeholder built on failure is
     * not posted.
     */
    public SingleLiveEvent<NimUserModel> nimUserEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ChatUserModel> chatUserEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ErrorItem> errorEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> sendSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> panelEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<GiftModel>> giftsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Double> balanceEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<URL> svgaUrlEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> giftSentEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> blackStatusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ProviderChatModel> providerChatEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ChargeVipStatusModel> vipStatusEvent = new SingleLiveEvent<>();
    /**
     * Either nimUser or chatUser must be set before sendText, sendImage or sendGift can build a
     * recipient; nimUser is checked first.
     */
    public NimUserModel nimUser;
    /**
     * Used by loadChatSet, sendImage, onResume and as the IM recipient when nimUser is set, so it
     * must be assigned before those run.
     */
    public String contactId;
    /**
     * Holds the vip-status subscription from registerEvents so that unregisterEvents can release
     * the same one.
     */
    public Disposable disposable;
    public MessageListPanelEx messageListPanel;
    public ChatUserModel chatUser;
    /**
     * Null until the first loadChatSet succeeds; the translation paths and the translate dialog
     * read it and skip their work, or report an error, while it is null.
     */
    public ChatSetModel chatSet;
    /**
     * Requests the first page of up to 100 gifts for the logged-in user's business type (sent as a
     * string); a failure is ignored, so giftsEvent is simply never posted.
     */
    public void loadGifts() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        params.put("businessType", LoginSession.getInstance().getLogin().getUserTypeLogin() + "");
        model.fetchGiftPage(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<PageListModel<GiftModel>>() {
                    @Override
                    public void onSuccess(PageListModel<GiftModel> model) {
                        giftsEvent.postValue(model.getList());
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {}
                });
    }

    /**
     * Kept as one fixed Observer instance so the same object is passed to NIM when registering in
     * onStart and unregistering in onDestroy.
     */
    public final Observer<List<IMMessage>> messageObserver = ChattingViewModel.this::handleIncomingMessages;

    /**
     * When the chat setting has translation switched on (status 1), each message is routed
     * individually through translateMessage, which adds it to the panel once translation finishes;
     * otherwise the whole batch goes to the panel at once. Gift animations are started in both
     * cases.
     */
    public final void handleIncomingMessages(List<IMMessage> messages) {
        if (CommonUtil.isEmpty(messages)) {
            return;
        }

        if (EmptyChecks.isNotEmpty(chatSet) && chatSet.getTranslateStatusChatSet() == 1) {
            for (IMMessage message : messages) {
                translateMessage(message);
            }
        } else {
            messageListPanel.onIncomingMessage(messages);
        }
        playGiftAnimations(messages);
    }

    /**
     * Stops at the first message while an RTC channel is active, so no gift animation plays during
     * a call. Otherwise every gift attachment whose SVGA address parses as a URL posts it to
     * svgaUrlEvent; a malformed address is printed and skipped.
     */
    public final void playGiftAnimations(List<IMMessage> messages) {
        for (IMMessage giftMsg : messages) {
            if (RtcManager.getInstance().isInChannel()) {
                return;
            }
            if (giftMsg.getAttachment() != null) {
                MsgAttachment attachment = giftMsg.getAttachment();
                if (attachment instanceof GiftAttachment) {
                    GiftAttachment giftAttachment = (GiftAttachment) attachment;
                    com.netease.nim.entity.GiftModel giftModel = giftAttachment.getGiftModel();
                    URL url = null;
                    try {
                        url = new URL(giftModel.getSvgaUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    if (url != null) {
                        svgaUrlEvent.postValue(url);
                    }
                }
            }
        }
    }


    public ChattingViewModel(@NonNull Application application, ApiServiceImpl api) {
        super(application, api);
    }

    /**
     * Creates the panel on the first call and reloads it with a new Container on later calls, so
     * the adapter and RecyclerView binding survive. The Container gets this view model as its
     * proxy, and the current user's VIP status is passed to the panel when it is created.
     */
    public void initMessagePanel(ChatActivity activity, RecyclerView rvMessage, String contactId) {

        Container container = new Container(activity, contactId, SessionTypeEnum.P2P, this, true);
        if (messageListPanel == null) {
            messageListPanel = new MessageListPanelEx(container, rvMessage, null, false, false, LoginSession.getInstance().getUser().getVipStatusUser());
        } else {
            messageListPanel.reload(container, null);
        }
    }

    /**
     * 加载用户数据
     */
    public void loadNimUser(String id) {
        // On failure a placeholder model with an empty UserExtModel is stored, so later calls that
        // read nimUser's extension info find one; no event is posted in that case.
        UserInfoHelper.getUser(id, new UserInfoHelper.FetchUserInfoListener() {
            @Override
            public void failed(String msg) {
                nimUser = new NimUserModel(id);
                nimUser.setUserExtInfoNimUser(new UserExtModel());
                Logger2.logIfEnabled(TAG, "-->im getUser failed msg：" + msg);
            }

            @Override
            public void success(NimUserInfo info) {
                // A null profile returns without changing nimUser, so a model from an earlier
                // fetch, if any, stays in place.
                if (EmptyChecks.isEmpty(info)) return;
                NimUserModel nimUserModel = new NimUserModel(info.getName(), info.getAvatar());
                nimUserModel.setContactIdNimUser(id);
                // The NIM extension field carries JSON that is parsed into UserExtModel; an empty
                // extension leaves the ext info as the constructor set it.
                if (StringUtils.isNotEmpty(info.getExtension())) {
                    nimUserModel.setUserExtInfoNimUser(JsonUtils.fromJson(info.getExtension(), UserExtModel.class));
                }
                nimUser = nimUserModel;
                nimUserEvent.postValue(nimUser);
            }
        });
        // Started right after the user request rather than in its callback, so both requests run
        // at the same time and chatSet does not depend on the profile fetch succeeding.
        loadChatSet();
    }

    /**
     * 获取翻译语言配置
     */
    public final void loadChatSet() {
        //获取聊天配置
        model.fetchChatSettings(contactId).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<ChatSetModel>() {
            // A failure posts the error but leaves chatSet unchanged, so a value from an earlier
            // successful load stays in use.
            @Override
            public void onFailure(int errCode, String errMsg) {
                errorEvent.postValue(new ErrorItem(errCode, errMsg));
            }

            @Override
            public void onSuccess(ChatSetModel model) {
                chatSet = model;
            }
        });
    }

    /**
     * 加载直接聊天用户详情数据
     *
     * @param id
     */
    public void loadChatUser(String id, boolean isInit) {
        // The result is stored on every success, but chatUserEvent is posted only when isInit is
        // true, as in openChat; callers passing false just refresh the cached model.
        model.fetchChatUser(id).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<ChatUserModel>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                Logger2.logIfEnabled(TAG, "-->errorCode = " + errCode + "，errorMsg = " + errMsg);
                errorEvent.postValue(new ErrorItem(errCode, errMsg));
            }

            @Override
            public void onSuccess(ChatUserModel model) {
                chatUser = model;
                if (isInit) chatUserEvent.postValue(chatUser);
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // The subscription is kept in disposable so unregisterEvents can hand the same one back to
        // EventBusHelper.
        disposable = EventBus.getInstance().observe(ChargeVipStatusModel.class).subscribe(ChattingViewModel.this::postVipStatus);
        EventBusHelper.subscribe(disposable);
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        EventBusHelper.unsubscribe(disposable);
    }

    /**
     * Forwards vip-status bus events to the UI through vipStatusEvent.
     */
    private void postVipStatus(ChargeVipStatusModel model) {
        vipStatusEvent.postValue(model);
    }

    /**
     * Passing true adds messageObserver to NIM's receive-message listeners and false removes it;
     * onStart and onDestroy pair these calls.
     */
    public void observeMessages(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
    }

    /**
     * Marks every message of the conversation with this IM account read (the unread badge of the
     * lists and the tab goes down).
     */
    public void clearUnread(String id) {
        // An empty id is skipped instead of being passed to NIM.
        if (StringUtils.isNotEmpty(id)) {
            NIMClient.getService(MsgService.class).clearUnreadCount(id, SessionTypeEnum.P2P);
        }
    }

    /**
     * Needs initMessagePanel to have run first, since it dereferences messageListPanel directly.
     */
    public void setEmptyView(View emptyView) {
        messageListPanel.setListEmptyView(emptyView);
    }


    public void triggerMsgEvent(String messageId, int blackStatus) {
        // A status of -1 means no request is sent; any other value is sent as its decimal string,
        // and the outcome is only logged.
        if (blackStatus == -1) return;
        model.blockUser(messageId, String.valueOf(blackStatus))
                .compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<NullResult>() {
            @Override
            public void onSuccess(NullResult model) {
                Logger2.logWarning(TAG, "-->triggerMsgEvent onSuccess");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Logger2.logIfEnabled(TAG, "-->triggerMsgEvent onFailure errorCode:" + errCode + ",errorMsg:" + errMsg);
            }
        });
    }

    public ChatUserModel getChatUser() {
        return chatUser;
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        messageListPanel.onMsgSend(message);
        return true;
    }

    /**
     * 发送ImageMessage
     *
     * @param pictureLocalPath
     */
    public void sendImage(final String pictureLocalPath) {
        // Image sending takes two steps: a backend post whose response supplies the message's
        // remote extension, and then the NIM image message built in the success callback.
        final ChatModel chatModel = new ChatModel("pic");
        Map<String, Object> params = new ArrayMap<>();
        // nimUser takes priority and uses contactId with the peer's registration source; chatUser
        // is the fallback with its own IM id and source; if neither is loaded, a toast asks to
        // reopen the chat and nothing is sent.
        if (EmptyChecks.isNotEmpty(nimUser)) {
            params.put("toUserImId", contactId);
            params.put("toUserSource", nimUser.getUserExtInfoNimUser().getRegSourceUserExt());
        } else if (EmptyChecks.isNotEmpty(chatUser)) {
            params.put("toUserImId", chatUser.getImIdChatUser());
            params.put("toUserSource", chatUser.getSourceChatUser());
        } else {
            showToast(ResourceUtils.getString(R.string.program_handles_wrong_re_open_the_chatting));
            return;
        }
        params.put("source", "message");
        // Unlike sendText, the body is sent as a JSON string, with messageType 1 for images.
        params.put("body", JsonUtils.toJson(chatModel));
        params.put("messageType", 1);
        model.postPayload(params).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The response is converted to a map by serializing it to JSON and parsing that
                // back; a null result becomes an empty map so the puts below still work.
                Map<String, Object> response = JsonUtils.toMap(JsonUtils.toJson(o));
                if (response == null) {
                    response = new HashMap<>();
                }
                final File file = new File(pictureLocalPath);
                IMMessage message = MessageBuilder.createImageMessage(contactId, SessionTypeEnum.P2P, file, file.getName());
                message.setEnv(InitManager.getInstance().getInitModel().getInitConfigInit().getIMEnvDevInitConfig());
                // NIM profiles are keyed by IM account: the peer's is the chat's contactId.
                NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(contactId);
                if (EmptyChecks.isNotEmpty(nimUserInfo) && StringUtils.isNotEmpty(nimUserInfo.getExtension())) {
                    UserExtModel userExtInfo = JsonUtils.fromJson(nimUserInfo.getExtension(), UserExtModel.class);
                    response.put("source", userExtInfo.getRegSourceUserExt());
                }
                message.setRemoteExtension(response);
                // If the response includes an award whose take-award value is above zero, for
                // example 2, the message gets subtype 1; a value of 0 leaves the default subtype.
                String award = JsonUtils.toJson(response.get("award"));
                if (StringUtils.isNotEmpty(award)) {
                    ChatMsgAwardModel chatMsgAward = JsonUtils.fromJson(award, ChatMsgAwardModel.class);
                    if (EmptyChecks.isNotEmpty(chatMsgAward) && chatMsgAward.getTakeAwardChatMsgAward() > 0) {
                        message.setSubtype(1);
                    }
                }
                // Goes through the panel container's proxy, which is this view model, so
                // sendMessage both sends through NIM and adds the message to the panel.
                messageListPanel.container.proxy.sendMessage(message);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                errorEvent.postValue(new ErrorItem(errCode, errMsg));
            }
        });
    }

    /**
     * A cached chatUser is posted again at once; otherwise loading is shown and the user is
     * fetched with isInit true, so the event is posted when the response arrives.
     */
    public void openChat(String id) {
        if (EmptyChecks.isNotEmpty(chatUser)) {
            chatUserEvent.postValue(chatUser);
        } else {
            showLoading();
            loadChatUser(id, true);
        }
    }

    public void loadProviderChat(String providerId) {
        // Sends the provider id together with a fixed page code; the result or an error is posted
        // for the UI to handle.
        Map<String, String> map = new ArrayMap<>();
        map.put("providerId", providerId);
        map.put("pageCode", "P1504000");
        model.fetchProviderChat(map).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<ProviderChatModel>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                errorEvent.postValue(new ErrorItem(errCode, errMsg));
            }

            @Override
            public void onSuccess(ProviderChatModel model) {
                providerChatEvent.postValue(model);
            }
        });
    }

    /**
     * Wraps the single message in a list because the panel's incoming-message API takes a batch.
     */
    public final void addMessageToPanel(IMMessage message) {
        List<IMMessage> result = new ArrayList<>();
        result.add(message);
        messageListPanel.onIncomingMessage(result);
    }

    public void sendText(String text) {
        // Empty text is dropped before any request is made.
        if (StringUtils.isEmpty(text)) return;
        ChatModel chatModel = new ChatModel(text);
        Map<String, Object> params = new HashMap<>();
        if (EmptyChecks.isNotEmpty(nimUser)) {
            params.put("toUserImId", contactId);
            params.put("toUserSource", nimUser.getUserExtInfoNimUser().getRegSourceUserExt());
        } else if (EmptyChecks.isNotEmpty(chatUser)) {
            params.put("toUserImId", chatUser.getImIdChatUser());
            params.put("toUserSource", chatUser.getSourceChatUser());
        } else {
            showToast(ResourceUtils.getString(R.string.program_handles_wrong_re_open_the_chatting));
            return;
        }
        // The body is the ChatModel object with messageType 0. No NIM message is built here, so
        // success only posts sendSuccessEvent.
        params.put("body", chatModel);
        params.put("messageType", 0);
        params.put("source", "message");
        model.postPayload(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        sendSuccessEvent.postValue(true);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        errorEvent.postValue(new ErrorItem(errCode, errMsg));
                    }
                });
    }

    /**
     * After the backend records the user id, IM id and source, the holder's message is marked with
     * "reply" = "1" in its local extension, saved in NIM's local store and its row redrawn.
     * Existing local-extension entries are kept.
     */
    public void replyMessage(String userId, String imId, String userSource, ChatViewHolderBase holderBase) {
        model.saveTriple(userId, imId, userSource).compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult model) {
                        Logger2.logWarning(TAG, "-->onSuccess replyMessage");
                        if (holderBase.getMessage() != null) {
                            IMMessage message = holderBase.getMessage();
                            Map<String, Object> localMap = message.getLocalExtension();
                            if (localMap == null) {
                                localMap = new HashMap<>();
                            }
                            localMap.put("reply", "1");
                            message.setLocalExtension(localMap);
                            NIMClient.getService(MsgService.class).updateIMMessage(message);
                            holderBase.refreshCurrentItem();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        errorEvent.postValue(new ErrorItem(errCode, errMsg));
                    }
                });
    }

    public void translateHolderMessage(ChatViewHolderBase holderBase) {
        // Loading is shown first, so each early return below must dismiss it to avoid leaving the
        // indicator visible.
        showLoading();
        if (EmptyChecks.isEmpty(holderBase.getMessage())) {
            dismissLoading();
            return;
        }

        if (EmptyChecks.isEmpty(chatSet)) {
            dismissLoading();
            return;
        }

        // The message content is translated into the language stored in chatSet.
        model.translateText(chatSet.getTranslateLanguageChatSet(), holderBase.getMessage().getContent())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<TranslationModel>() {
                    @Override
                    public void onSuccess(TranslationModel model) {
                        dismissLoading();
                        // A blank translation leaves the message unchanged. Otherwise the text is
                        // saved as LocalExpInfo JSON under "localExpInfo", merged into the
                        // existing local extension, persisted, and the row is refreshed so the
                        // translation appears.
                        if (!EmptyChecks.isEmpty(model) && !StringUtils.isEmpty(model.getTextTranslation())) {
                            Map<String, Object> localMap = holderBase.getMessage().getLocalExtension();
                            if (localMap == null) {
                                localMap = new HashMap<>();
                            }
                            LocalExpInfo localExpInfo = new LocalExpInfo();
                            localExpInfo.setTranslationMsg(model.getTextTranslation());
                            localMap.put("localExpInfo", JsonUtils.toJson(localExpInfo));
                            holderBase.getMessage().setLocalExtension(localMap);
                            NIMClient.getService(MsgService.class).updateIMMessage(holderBase.getMessage());
                            holderBase.refreshCurrentItem();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // Failure only hides the loading indicator; the message stays untranslated
                        // and no error is posted.
                        dismissLoading();
                    }
                });
    }

    /**
     * 切换到黑名单
     */
    public void toggleBlack(final int itemId) {
        // Sends itemId with the peer's user id from nimUser's extension info. On success the local
        // black status is set from itemId: 1 becomes 0, and any other value, such as 2, becomes 1.
        // The new status is then posted.
        model.updateStatus(itemId, nimUser.getUserExtInfoNimUser().getUserIdUserExt())
                .compose(RxUtils.schedulersTransformer()).
                subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult model) {
                        chatUser.setBlackStatusChatUser(itemId == 1 ? 0 : 1);
                        blackStatusEvent.postValue(chatUser.getBlackStatusChatUser());
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        errorEvent.postValue(new ErrorItem(errCode, errMsg));
                    }
                });
    }

    public void loadBalance() {
        // Posts the numeric balance; a failure is only logged.
        model.fetchUserBalance().compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<UserBalanceModel>() {
            @Override
            public void onSuccess(UserBalanceModel model) {
                balanceEvent.postValue(model.getUserBalanceUserBalance());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Logger2.logWarning(TAG, "-->onFailure：code=" + errCode + ", msg=" + errMsg);
            }
        });
    }

    public void sendGift(GiftModel gift) {
        Map<String, Object> params = new ArrayMap<>();
        // Gifts are addressed by user id rather than IM id. nimUser's extension info is preferred,
        // chatUser is the fallback, and a toast is shown with no request when neither is loaded.
        if (EmptyChecks.isNotEmpty(nimUser)) {
            params.put("toUserId", nimUser.getUserExtInfoNimUser().getUserIdUserExt());
            params.put("toUserSource", nimUser.getUserExtInfoNimUser().getRegSourceUserExt());
        } else if (EmptyChecks.isEmpty(chatUser)) {
            showToast(ResourceUtils.getString(R.string.program_handles_wrong_re_open_the_chatting));
            return;
        } else {
            params.put("toUserId", chatUser.getUserIdChatUser());
            params.put("toUserSource", chatUser.getSourceChatUser());
        }
        params.put("shopId", gift.getShopIdGift());
        params.put("itemId", gift.getIdGift());
        // Each call sends a single unit of the chosen gift from its shop.
        params.put("number", 1);
        model.submitPayload(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new EventSubscriber<BaseResponse>() {
                    @Override
                    public void onEvent(BaseResponse response) {
                        // The raw response is checked here: code 200 posts giftSentEvent with a
                        // null value as a plain signal, and any other code is passed to errorEvent
                        // with the server message.
                        if (response.getCode() == 200) {
                            giftSentEvent.postValue(null);
                        } else {
                            errorEvent.postValue(new ErrorItem(response.getCode(), response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void showTranslateDialog(Context context, String chatId) {
        // The dialog gets the shared chatSet, and its listener changes that same object, so the
        // translation switch and language take effect at once for incoming messages and
        // translateHolderMessage.
        if (EmptyChecks.isNotEmpty(chatSet)) {
            ChatTranslationPresenter.create(context, chatSet)
                    .setChatId(chatId)
                    .setApi(model)
                    .setListener(new ChatTranslationPresenter.TranslationListener() {
                        @Override
                        public void onTranslateToggled(boolean isSelectId) {
                            if (EmptyChecks.isNotEmpty(chatSet)) {
                                chatSet.setTranslateStatusChatSet(isSelectId ? 1 : 0);
                                if (isSelectId) {
                                    // Only turning translation on refreshes the whole list;
                                    // turning it off leaves the rows as they are.
                                    messageListPanel.adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onLanguageSelected(String language) {
                            if (EmptyChecks.isNotEmpty(chatSet)) {
                                chatSet.setTranslateLanguageChatSet(language);
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            errorEvent.postValue(new ErrorItem(errCode, errMsg));
                        }
                    });
        } else {
            // When chatSet has not loaded, error code 70015 is posted with the reopen-chat message
            // instead of opening the dialog.
            errorEvent.postValue(new ErrorItem(70015, context.getString(R.string.program_handles_wrong_re_open_the_chatting)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chat settings are refreshed only after a first load has succeeded; the first load
        // comes from loadNimUser.
        if (chatSet != null) loadChatSet();
        // Tells NIM this P2P session is on screen. onPause undoes this by setting
        // MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService.class).setChattingAccount(contactId, SessionTypeEnum.P2P);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
        // Also asks the UI to collapse the input panel when the screen is paused.
        panelEvent.postValue(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts receiving messages; the matching unregistration is in onDestroy, not onStop.
        observeMessages(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The panel is destroyed before the observer is removed; both need initMessagePanel to
        // have created the panel.
        messageListPanel.onDestroy();
        observeMessages(false);
    }

    @Override
    public void onItemFooterClick(IMMessage message) {

    }

    @Override
    public void onReplyMessage(IMMessage message) {

    }

    @Override
    public boolean isLongClickEnabled() {
        // Long-press actions on message rows are turned off for this chat.
        return false;
    }

    @Override
    public void onInputPanelExpand() {
        // Expanding the input panel scrolls the list to the newest message so it stays visible
        // above the panel.
        messageListPanel.doScrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        panelEvent.postValue(false);
    }


    /**
     * Builds a placeholder image message in the given message's P2P session, inserts it locally
     * through the model, and marks that session as the one being viewed in NIM.
     */
    public void insertLocalImage(IMMessage message) {
        IMMessage imMessage = MessageBuilder.createImageMessage(message.getSessionId(), SessionTypeEnum.P2P, new File(""), "hy_market_loading");
        model.insertLocalMessage(imMessage, message.getSessionId());
        NIMClient.getService(MsgService.class).setChattingAccount(message.getSessionId(), SessionTypeEnum.P2P);
    }

    public void translateMessage(IMMessage message) {
        //开启消息翻译
        if (InitManager.getInstance().getInitModel().getInitConfigInit().getImEnableTranslateInitConfig() != 1) {
            addMessageToPanel(message);
            return;
        } else if (message.getSessionType() == SessionTypeEnum.P2P && message.getDirect() == MsgDirectionEnum.In && StringUtils.isNotEmpty(chatSet.getTranslateLanguageChatSet())) {
            model.translateText(chatSet.getTranslateLanguageChatSet(), message.getContent())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver<TranslationModel>() {
                        @Override
                        public void onSuccess(TranslationModel model) {
                            // A non-empty translation is stored in the local extension as
                            // LocalExpInfo JSON and saved, just as in translateHolderMessage; the
                            // message is added to the panel whether or not a translation was
                            // stored.
                            if (!EmptyChecks.isEmpty(model) && !StringUtils.isEmpty(model.getTextTranslation())) {
                                Map<String, Object> localMap = message.getLocalExtension();
                                if (localMap == null) {
                                    localMap = new HashMap<>();
                                }
                                LocalExpInfo localExpInfo = new LocalExpInfo();
                                localExpInfo.setTranslationMsg(model.getTextTranslation());
                                localMap.put("localExpInfo", JsonUtils.toJson(localExpInfo));
                                message.setLocalExtension(localMap);
                                NIMClient.getService(MsgService.class).updateIMMessage(message);
                            }
                            addMessageToPanel(message);
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {
                            // On failure the message is still added, untranslated, so it is not
                            // lost from the list.
                            addMessageToPanel(message);
                        }
                    });
        } else {
            addMessageToPanel(message);
        }
    }
}
