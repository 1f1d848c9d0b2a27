/*
 * Drives an outgoing one-to-one call invite screen. init creates the invite manager and ring
 * player, registerEvents makes this object the manager's channel callback and listens for string
 * codes on the event bus, and unregisterEvents undoes both. loadProviderUser fills providerUser,
 * which sendInvite reads to build the request it hands to the manager. Manager callbacks publish
 * channel data, join state and errors through LiveData for the screen to observe, and
 * cancelInvitation uses the stored channel data to choose between cancelling at once and leaving a
 * reason on the manager. Ringing, vibration, following and event reports run alongside this flow.
 */
package com.obmenex.live.workshop.roomchat;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.BasicUserModel;
import com.obmenex.live.basebean.InviteErrorItemModel;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basebean.request.RequestInviteData;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.basebean.user.ProviderUserModel;
import com.obmenex.live.event.FollowUserStatusEvent;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;

import apiservice.ApiServiceImpl;
import app.call.CallInviteManager;
import app.common.AppUtils;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.StringUtils;
import app.events.EventBus;
import app.events.EventBusHelper;
import app.rtc.RtcChannelCallback;
import network.BaseObserver;
import network.RxUtils;

import io.reactivex.disposables.Disposable;

public class CallInviteViewModel extends BaseViewModel<ApiServiceImpl>
        implements RtcChannelCallback {
    public static final String tag = "CallInviteViewModel";
    public MutableLiveData<ProviderUserModel> providerUser = new MutableLiveData<>();
    public MutableLiveData<RtcChannelData> channelData = new MutableLiveData<>();
    public MutableLiveData<InviteErrorItemModel> inviteError = new MutableLiveData<>();
    /**
     * Receives 1 from onRoomJoined, which is the only place in this class that posts to it.
     */
    public MutableLiveData<Integer> invitationState = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> error = new MutableLiveData<>();
    /**
     * Bus subscription created in registerEvents and released again in unregisterEvents.
     */
    public Disposable subscription;
    /**
     * Set by onTokenExpired, which makes it true only for reason "2" and false for any other
     * reason.
     */
    public boolean refused = false;
    public CallInviteManager inviteManager;
    public String source;
    public AsyncPlayer ringPlayer;

    public CallInviteViewModel(@NonNull Application application, ApiServiceImpl service) {
        super(application, service);
    }

    public static String getTag() {
        return tag;
    }

    /**
     * Every String posted on the bus arrives here, but only "P00030" closes the screen through
     * finish; any other code is ignored.
     */
    private void handleRoomCode(String code) {
        if ("P00030".equals(code)) {
            finish();
        }
    }

    /**
     * Sends the id with a fixed code and publishes the result to providerUser, or the failure to
     * error; sendInvite depends on this value having arrived.
     */
    public void loadProviderUser(String id) {
        model.fetchProviderUser(id, "P1202000")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ProviderUserModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        error.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(ProviderUserModel providerUserModel) {
                        providerUser.postValue(providerUserModel);
                    }
                });
    }

    // Maps the invite source code to the message and video event types to report
    public void dispatchInviteEvent(String inviteGoTo1V1TypeProviderUserSource, String inviteStartVideoCallRtcChannelSource) {
        if (StringUtils.isBlank(inviteStartVideoCallRtcChannelSource))
            return;
        // These defaults apply unless a case changes them: "P00008" gives message 1 and video 1,
        // "P00014" gives message 2 and video 2.
        int msgType = 2;
        int videoType = 1;
        switch (inviteStartVideoCallRtcChannelSource) {
            case "P00008":
            case "P00009":
                msgType = 1;
                break;
            case "P00014":
            case "P00019":
                videoType = 2;
                break;
            // An unknown source sets both types to -1, so each send method returns without making
            // a request.
            default:
                msgType = -1;
                videoType = -1;
                break;
        }
        sendMsgEvent(inviteGoTo1V1TypeProviderUserSource, msgType);
        sendVideoEvent(inviteGoTo1V1TypeProviderUserSource, videoType);
    }


    public void setRefused(boolean refused) {
        this.refused = refused;
    }

    /**
     * init must run first because ringPlayer is created there; this also cancels the repeating
     * vibration started by startRingAndVibrate.
     */
    public void stopRingAndVibrate() {
        ringPlayer.stop();
        AppUtils.getVibrator().cancel();
    }

    @Override
    public void unregisterEvents() {
        // Reverses registerEvents by dropping this object as the manager's callback and releasing
        // the bus subscription.
        inviteManager.unregisterCallback(this);
        EventBusHelper.unsubscribe(subscription);
    }

    @Override
    public void onChannelJoined(RtcChannelData channelData) {
        Logger2.logInfo(tag, "-->acceptInvitationSuccess");
    }

    /**
     * A type of -1 means there is nothing to report; any other type goes to blockUser as a string,
     * and the outcome is only logged.
     */
    public final void sendMsgEvent(String userId, int type) {
        if (type == -1)
            return;
        model.blockUser(userId, String.valueOf(type))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger2.logIfEnabled(tag, "-->triggerMsgEvent onFailure" +
                                " errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(NullResult nullResult) {
                        Logger2.logWarning(tag, "-->triggerMsgEvent onSuccess");
                    }
                });

    }

    /**
     * A success also posts FollowUserStatusEvent("1"); both outcomes hide the loading state and
     * call finish, so the screen closes whatever the result.
     */
    public void followUser(String userId) {
        showLoading();
        model.setCount(userId, 0)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onSuccess(NullResult nullResult) {
                        EventBus.getInstance().post(new FollowUserStatusEvent("1"));
                        dismissLoading();
                        finish();
                    }
                });
    }

    @Override
    public void onRoomLeft() {
        Logger2.logInfo(tag, "-->refusedInvitationSuccess");
    }

    @Override
    public void onRoomJoined() {
        Logger2.logInfo(tag, "-->invitationSuccess");
        // Posts 1 to tell observers the room was joined.
        invitationState.postValue(1);
    }

    /**
     * Must run before registerEvents, sendInvite, joinRtcChannel or the ring methods, since all of
     * them use inviteManager or ringPlayer.
     */
    public void init(Context context, String source) {
        inviteManager = new CallInviteManager();
        ringPlayer = new AsyncPlayer(tag);
        this.source = source;
    }

    @Override
    public void onChannelUpdated(RtcChannelData rtcChannelData) {
        Logger2.logInfo(tag, "-->sendInvitationSuccess");
        // The channel data stored here is what cancelInvitation later reads to pick its branch.
        channelData.postValue(rtcChannelData);
    }

    @Override
    public void onTokenExpired(String expiredReason) {
        Logger2.logInfo(tag, "-->cancelInvitationSuccess reason:" + expiredReason);
        // Overwrites any earlier value, so a later expiry with a reason other than "2" resets
        // refused to false.
        setRefused("2".equals(expiredReason));
    }

    @Override
    public void onRtcError(int errorCodeType, ErrorItem item) {
        Logger2.logIfEnabled(tag, "-->invitationFailed reason：" + errorCodeType +
                ", code:" + item.getErrorCode() + ", msg:" + item.getErrorMessage());
        // item must not be null, because the log line above reads its code and message; the error
        // type and item reach observers together.
        inviteError.postValue(new InviteErrorItemModel(errorCodeType, item));
    }

    public final void sendVideoEvent(String userId, int type) {
        if (type == -1)
            return;
        model.sendActionPair(userId, String.valueOf(type))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger2.logIfEnabled(tag, "-->triggerVideoEvent onFailure" +
                                " errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(NullResult nullResult) {
                        Logger2.logWarning(tag, "-->triggerVideoEvent onSuccess");
                    }
                });
    }

    public void joinRtcChannel(RtcChannelData rtcChannelData) {
        // Hands the channel data to the manager unchanged.
        inviteManager.sendChannelInfo(rtcChannelData);
    }

    @Override
    public void registerEvents() {
        // Pairs with unregisterEvents, which removes this listener and the subscription made
        // below.
        inviteManager.setListener(this);
        subscription = EventBus.getInstance().observe(String.class)
                .subscribe(code -> this.handleRoomCode(code));
        EventBusHelper.subscribe(subscription);
    }

    public void cancelInvitation(String reason) {
        // Without channel data (an invite still on its way) the manager cancels the invite once
        // it has gone out. Values sent with postValue become visible to getValue only after they
        // are delivered.
        if (EmptyChecks.isNotEmpty(channelData.getValue())) {
            inviteManager.cancelRequest(model,
                    channelData.getValue().getId(),
                    reason);
        } else {
            inviteManager.pendingCancelReason = reason;
        }
    }


    public void startRingAndVibrate() {
        // The ringback resource's id builds the ringtone URI under this app's package.
        Uri ringtone = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + getApplication().getPackageName() + "/" + com.obmenex.live.R.raw.call_ringback);
        // Loops the ringback on the ring stream until stopRingAndVibrate stops it.
        ringPlayer.play(getApplication(), ringtone, true, AudioManager.STREAM_RING);
        // Following Android's pattern format, the device waits 200 ms, vibrates 400 ms, pauses 600
        // ms and vibrates 800 ms. Repeat index 0 restarts the pattern, so each 2000 ms cycle runs
        // until cancel is called.
        long[] patternArray = new long[4];
        patternArray[0] = 200;
        patternArray[1] = 400;
        patternArray[2] = 600;
        patternArray[3] = 800;
        AppUtils.getVibrator().vibrate(patternArray, 0);

    }

    public boolean isRefused() {
        return refused;
    }

    public void sendInvite(GoInviteData data) {

        // Expects loadProviderUser to have delivered a value, because the user is dereferenced
        // below when the target source is set.
        BasicUserModel user = providerUser.getValue();

        RequestInviteData requestInviteData = new RequestInviteData();
        // Type "2" and biz source "1" are fixed and sent whatever the input.
        requestInviteData.setType("2");
        requestInviteData.setBizSource("1");
        requestInviteData.setToUserId(data.getUserId());
        requestInviteData.setToUserSource(user.getRegSourceBasicUser());
        requestInviteData.setSource(source);

        // Type 1 is a fresh invite; type 2 marks a caller who brought channel data. The request has
        // no field for the channel itself.
        if (data.getChannelData() == null) {
            requestInviteData.setTo1V1Type(1);
        } else {
            requestInviteData.setTo1V1Type(2);
        }

        inviteManager.sendInvite(model, requestInviteData);
    }
}
