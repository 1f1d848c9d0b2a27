/*
 * Carries out the work behind the incoming-invitation screen. It holds the channel and invite type
 * given to initParams, owns a CallInviteManager for accept and leave calls and an
 * IncomingCallAlerter for ringing, and runs repository requests on Rx schedulers. Results go back
 * to the activity as LiveData posts, or the screen is closed directly. As the manager's callback
 * it logs each event, turns errors into errorLiveData and, for type 1, enters the call room once
 * the invitation succeeds. initParams must run before the methods that use the manager, the
 * alerter or the channel, since those are null until then.
 */
package com.obmenex.live.workshop.roomchat;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.call.CallInviteManager;
import app.call.IncomingCallAlerter;
import app.common.Logger2;
import app.events.EventBus;
import app.events.EventBusHelper;
import app.rtc.RtcChannelCallback;

import com.obmenex.live.basebean.ChargeStatusModel;
import com.obmenex.live.basebean.InviteErrorItemModel;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.basebean.user.ProviderUserModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;

import apiservice.ApiServiceImpl;
import io.reactivex.disposables.Disposable;
import network.BaseObserver;
import network.RxUtils;

public class BeInviteViewModel extends BaseViewModel<ApiServiceImpl> implements RtcChannelCallback {
    public static final String TAG = "BeInviteViewModel";
    /**
     * The activity context passed to initParams; the alerter and AllInRoomActivity.start use it.
     */
    public Context context;
    /**
     * The same object the activity passed in, so the swap in onRoomJoined changes the activity's
     * channel too.
     */
    public RtcChannelData channelData;
    public int inviteType;
    public CallInviteManager inviteManager;
    /**
     * Drives the incoming-call alert: enableInviteListener turns it on, and stopRinging and
     * onRtcError stop it.
     */
    public IncomingCallAlerter rtcEngine;
    public MutableLiveData<ProviderUserModel> inviterLiveData = new MutableLiveData<>();
    public MutableLiveData<RtcChannelData> channelLiveData = new MutableLiveData<>();
    public MutableLiveData<InviteErrorItemModel> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<ChargeStatusModel> chargeStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> errorItemLiveData = new MutableLiveData<>();
    /**
     * Kept so that unregisterEvents can dispose of the string event subscription.
     */
    public Disposable msgDisposable;

    public BeInviteViewModel(@NonNull Application application, ApiServiceImpl repository) {
        super(application, repository);
    }

    public void initParams(Context context, RtcChannelData channelData, int inviteType){
        this.context = context;
        this.channelData = channelData;
        this.inviteType = inviteType;
        inviteManager = new CallInviteManager();
        rtcEngine = new IncomingCallAlerter(this.context);
    }

    public void enableInviteListener() {
        rtcEngine.setAlertEnabled(true);
    }

    public void stopRinging(){
        rtcEngine.stopAlert();
    }

    @Override
    public void onChannelJoined(RtcChannelData channelData) {
        Logger2.logInfo(TAG,"-->acceptInvitationSuccess");
    }

    /** The refusal went out (server and RTM): the ringing screen closes. */
    @Override
    public void onRoomLeft() {
        Logger2.logInfo(TAG,"-->refusedInvitationSuccess");
        finish();
    }

    /**
     * The host's invitation was accepted (RtcEngine2 reports it once the accept went through).
     * Only type 1 enters the room here. Other types just log.
     */
    @Override
    public void onRoomJoined() {
        Logger2.logInfo(TAG,"-->invitationSuccess");
        if (inviteType == 1){
            // Swap sender and receiver before entering the room
            String tmp = channelData.getToUserId();
            channelData.setToUserId(channelData.getFromUserId());
            channelData.setFromUserId(tmp);
            // After the swap this user is the sender, so a channel from A to B becomes one from B
            // to A.
            AllInRoomActivity.start(context,channelData);
            finish();
        }
    }

    @Override
    public void onChannelUpdated(RtcChannelData channelData) {
        Logger2.logInfo(TAG,"-->sendInvitationSuccess");
        channelLiveData.postValue(channelData);
    }

    @Override
    public void onTokenExpired(String s) {
        Logger2.logInfo(TAG,"-->cancelInvitationSuccess");
    }

    @Override
    public void onRtcError(int reason, ErrorItem error) {
        // The alert stops on any error before the error is forwarded; the activity decides from
        // the reason whether to close.
        stopRinging();
        Logger2.logIfEnabled(TAG,"-->invitationFailed reason：" + reason + ", code:" + error.getErrorCode() + ", msg:" + error.getErrorMessage());
        errorLiveData.postValue(new InviteErrorItemModel(reason,error));
    }

    public void triggerMsgEvent(String userId,int dialogTag){
        // Sends the user id and dialog tag (3 from sendInviteToUser); both outcomes are only
        // logged, so the caller never waits.
        model.blockUser(userId,String.valueOf(dialogTag))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>(){
                    @Override
                    public void onSuccess(NullResult t) {
                        Logger2.logWarning(TAG,"-->triggerMsgEvent onSuccess");
                    }

                    @Override
                    public void onFailure(int code, String errorMssg) {
                        Logger2.logIfEnabled(TAG,"-->triggerMsgEvent onFailure errorCode:"+ code +",errorMsg:" + errorMssg);
                    }
                });
    }

    public void updateInviteStatus(String status){
        // Sends the channel id, the status and the channel type; the screen closes on success and
        // on failure alike.
        model.reportIssue(channelData.getId(),status,channelData.getType())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult data) {
                        finish();
                    }

                    @Override
                    public void onFailure(int errorCode, String s) {
                        Logger2.logIfEnabled(TAG,"-->errorCode:"+ errorCode +",errorMsg:" + s);
                        finish();
                    }
                });
    }

    public void loadInviterUser(String userId){
        // Success reaches showInviterInfo through inviterLiveData; failure posts an ErrorItem that
        // the activity shows as a toast.
        model.fetchProviderUser(userId,"P1203000")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ProviderUserModel>() {
                    @Override
                    public void onSuccess(ProviderUserModel t) {
                        inviterLiveData.postValue(t);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMssg) {
                        errorItemLiveData.postValue(new ErrorItem(errorCode,errorMssg));
                    }
                });
    }

    public void sendInvitation(RtcChannelData channelInfo,String userStatus){
        // Passes the channel id, the status chosen in dispatchInvite and the order id; the manager
        // reports back through the callbacks set in registerEvents.
        inviteManager.leaveRoom(model,channelInfo.getId(),userStatus,channelInfo.getOrderId());
    }

    public void acceptInvitation(RtcChannelData channelInfo){
        // The outcome comes back through the callbacks set in registerEvents.
        inviteManager.acceptCall(model,channelInfo);
    }

    public void loadChargeStatus(){
        // Looked up by channel id; success posts to chargeStatusLiveData, which the activity
        // handles in handleChargeStatus.
        model.fetchChargeStatus(channelData.getId())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ChargeStatusModel>(){
                    @Override
                    public void onSuccess(ChargeStatusModel t) {
                        chargeStatusLiveData.postValue(t);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMssg) {
                        errorItemLiveData.postValue(new ErrorItem(errorCode,errorMssg));
                    }
                });
    }

    @Override
    public void registerEvents() {
        // Makes this view model the manager's listener; unregisterEvents removes it again.
        inviteManager.setListener(this);
        // Every String posted on the event bus is checked, and only "P00030" closes the screen,
        // the same code the activity passes to the VIP and balance pages.
        msgDisposable = EventBus.getInstance().observe(String.class)
                .subscribe(this::onMessageEvent);
        EventBusHelper.subscribe(msgDisposable);
    }

    private void onMessageEvent(String tag){
        if ("P00030".equals(tag)) {
            finish();
        }
    }

    @Override
    public void unregisterEvents() {
        EventBusHelper.unsubscribe(msgDisposable);
        inviteManager.unregisterCallback(this);
    }

    public static String getTag(){
        return TAG;
    }
}
