/*
 * Runs the incoming-invitation screen. It reads the invite type and channel from the launching
 * intent, has the view model load the inviter's profile (shown with an optional looping video),
 * enables the incoming-call alert and starts a reply timeout. Accept asks for camera and
 * microphone permission, then branches by type: type 1 accepts in the channel after a VIP check,
 * type 2 checks VIP and first-charge status before opening the balance page or a new outgoing
 * call, and type 3 redials the caller after a VIP check. Hang-up and timeout both refuse through
 * dispatchInvite. Results come back as LiveData values that onInitData routes to handlers, and
 * errors from the call layer either close the screen or re-enable its buttons.
 */
package com.obmenex.live.workshop.roomchat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import app.call.InitManager;
import app.call.LoginSession;
import app.call.PermissionHelper;
import app.common.AnimationUtils;
import app.common.EmptyChecks;
import app.common.StringUtils;
import app.common.VideoPlayerHelper;
import app.rtc.RtcManager;
import app.view.WindowLauncher;

import com.obmenex.live.basebean.ChargeStatusModel;
import com.obmenex.live.basebean.InviteErrorItemModel;
import com.obmenex.live.basebean.LabelModel;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.basebean.user.ProviderUserModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.CallBeInviteActivityBinding;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.model.ErrorItem;
import com.netease.nim.uikit.R;

import ui.ImageLoader;
import ui.ResourceUtils;
import ui.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class BeInviteActivity extends BaseActivity<CallBeInviteActivityBinding, BeInviteViewModel> implements View.OnClickListener {
    /**
     * Deserialized from the "channelInfo" extra in initParams; later calls read its fromUserId
     * directly, so launch must pass a channel.
     */
    public RtcChannelData channelInfo;
    /**
     * Selects the flow: 1, 2 and 3 each pick different accept, refuse and timeout paths.
     */
    public int invitedType;
    /**
     * Bound to the looper of the thread that builds the activity; here it only posts and removes
     * timeoutRunnable.
     */
    public final Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void initParams() {
        // With no extra the value is 3, so the repurchase flow runs.
        invitedType = getIntent().getIntExtra("beInvitedType",3);
        channelInfo = (RtcChannelData)getIntent().getSerializableExtra("channelInfo");
    }

    /**
     * Fills the avatar and name from the fetched profile. A tag of biz type 1 sets the badge
     * image, and a tag of type 2 appends its text, so nick plus tag text 25 shows "nick,25"; each
     * type-2 tag rebuilds from the bare nickname, so the last one wins.
     */
    public final void showInviterInfo(ProviderUserModel inviter){
        ImageLoader.load(binding.iconView, inviter.getFaceBasicUser());
        binding.nameText.setText(inviter.getNickNameBasicUser());
        if (EmptyChecks.isNotEmpty(inviter.getTagListBasicUser())){
            for (LabelModel tag : inviter.getTagListBasicUser()) {
                if (tag.getBizTypeLabel() == 1) {
                    ImageLoader.load(binding.avatarView, tag.getImageLabel());
                } else if (tag.getBizTypeLabel() == 2) {
                    binding.nameText.setText(inviter.getNickNameBasicUser()+","+tag.getTextLabel());
                }
            }
        }
        // With no video URL the video view is hidden and the static icon stays.
        if (StringUtils.isNotEmpty(inviter.getVideoFaceBasicUser())){
            playVideoFace(inviter.getVideoFaceBasicUser());
        }else {
            binding.remoteVideo.setVisibility(View.GONE);
        }
    }

    /**
     * There are three outcomes. Non-VIP users go to the VIP page, users for whom isFirstCharged is
     * false get the balance page at once, and everyone else waits for loadChargeStatus, whose
     * result reaches handleChargeStatus.
     */
    public final void checkChargeBeforeInvite(){
        if (!LoginSession.getInstance().isVip()) {
            WindowLauncher.openVipPage(this,"P00030",true);
            return;
        }
        if (!LoginSession.getInstance().isFirstCharged()){
            sendInviteToUser();
            return;
        }
        viewModel.loadChargeStatus();
    }

    public final void startTimeoutCountdown(){
        // The config value is read in seconds, falls back to 30 when it can't be parsed, then is
        // turned into milliseconds, so a config of "45" gives 45000 ms. Types 2 and 3 share the
        // forward-accept setting.
        long timeout = 30;
        switch (invitedType) {
            case 1:
                timeout = StringUtils.parseIntOrDefault(InitManager.getInstance().getInitModel().getInitConfigInit().getTargetUserTimeOutInitConfig(), 30);
                timeout = timeout * 1000;
                break;
            case 2:
            case 3:
                timeout = StringUtils.parseIntOrDefault(InitManager.getInstance().getInitModel().getInitConfigInit().getRtcForwardAcceptTimeoutInitConfig(), 30);
                timeout = timeout * 1000;
                break;
        }
        // When the countdown ends, timeoutRunnable refuses the invitation; accepting, refusing and
        // onDestroy all remove it through cancelTimeout.
        handler.postDelayed(timeoutRunnable, timeout);
    }

    /**
     * Type 3 accept: a VIP user starts a new outgoing call to the inviter, tagged "repurchase",
     * and this screen closes.
     */
    public final void goRepurchase(){
        if (!LoginSession.getInstance().isVip()) {
            WindowLauncher.openVipPage(this,"P00030",true);
            return;
        }
        CallInviteActivity.launch(BeInviteActivity.this,new GoInviteData(channelInfo.getFromUserId(),"repurchase"));
        finish();
    }

    // Fires when the invitation was not answered in time
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchInvite(false);
        }
    };

    public final void onHangUpClicked() {
        // The tag marks that the answer was already sent once
        if (binding.hangUpButton.getTag() == null){
            binding.hangUpButton.setTag(true);
            // dispatchInvite also stops the countdown. A second press only shows loading while the
            // refusal is pending.
            dispatchInvite(true);
        }else {
            showDefaultLoading();
        }
    }

    public final void onPermissionsGranted() {
        // Disabled so a second tap can't run performInviteAction again; handleSendError enables it
        // once more.
        binding.acceptButton.setEnabled(false);
        performInviteAction();
    }

    /**
     * Any exception while setting up playback falls back to the static icon and hides the video.
     */
    public final void playVideoFace(String videoUrl){
        try {
            binding.remoteVideo.setVisibility(View.VISIBLE);
            VideoPlayerHelper.playVideo(this,binding.remoteVideo,videoUrl);
            VideoPlayerHelper.bindErrorListener(binding.remoteVideo);
            // On completion the same URL is loaded and started again, so the video loops while the
            // screen is shown.
            binding.remoteVideo.setOnCompletionListener(mp -> restartVideo(videoUrl,mp));
            // Playback starts only once the player is prepared, and the icon fades out at that
            // point.
            binding.remoteVideo.setOnPreparedListener(mp -> onVideoPrepared(mp));
        }catch (Exception e){
            binding.iconView.setVisibility(View.VISIBLE);
            binding.remoteVideo.setVisibility(View.GONE);
        }
    }

    private void restartVideo(String videoUrl,MediaPlayer mediaPlayer){
        VideoPlayerHelper.playVideo(this,binding.remoteVideo,videoUrl);
        binding.remoteVideo.start();
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer){
        startVideoPlayback();
    }

    public final void startVideoPlayback(){
        // Fades the icon over 2000 ms and turns the container black behind the video.
        AnimationUtils.fadeOut(binding.iconView,2000L);
        binding.videoContainer.setBackgroundColor(ResourceUtils.getColor(this,R.color.black));
        binding.remoteVideo.start();
    }

    /**
     * The extra parameter sent with the page events in onResume and onPause.
     */
    public final Map<String,Object> buildTrackParams(){
        Map<String,Object> entry = new HashMap<>();
        entry.put("invitedType",invitedType);
        return entry;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.acceptButton){
            // Each button logs a click event with the invite type before it acts; accept then
            // waits for the permission result.
            trackClick("E00316", String.valueOf(invitedType));
            requestCallPermissions();
        }else if (view == binding.hangUpButton){
            trackClick("E00314", String.valueOf(invitedType));
            onHangUpClicked();
        }
    }

    // The back key is ignored while an invitation is shown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause(){
        super.onPause();
        trackForwardWithParams("P00032", buildTrackParams());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6699 is the request code used in requestCallPermissions.
        if (requestCode == 6699) {
            // The call goes on only if every permission is granted; an interrupted request, with
            // no results, grants nothing.
            boolean allGranted = permissions.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    allGranted = false;
                }
                // Each camera or microphone result is recorded through PermissionHelper, whether
                // granted or not.
                if (permissions[i].equals(Manifest.permission.CAMERA)){
                    PermissionHelper.updatePermission("P_CAMERA","CAMERA",granted);
                }else if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)){
                    PermissionHelper.updatePermission("P_RECORD","RECORD",granted);
                }
            }
            if (!allGranted) {
                showToastRes(R.string.permission_please_enable);
                finish();
                return;
            }
            onPermissionsGranted();
        }
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.call_be_invite_activity;
    }

    @Override
    public void onResume(){
        super.onResume();
        trackLoadWithParams("P00032", buildTrackParams());
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public BeInviteViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(getApplication())).get(BeInviteViewModel.class);
    }

    @Override
    public void onInitData() {
        // Each LiveData from the view model goes to one handler, and observing with this activity
        // as owner stops delivery once it is destroyed.
        viewModel.inviterLiveData.observe(this,inviter -> showInviterInfo(inviter));
        viewModel.errorLiveData.observe(this,errorItemModel -> handleInviteError(errorItemModel));
        viewModel.errorItemLiveData.observe(this,errorItem -> showErrorItem(errorItem));
        viewModel.chargeStatusLiveData.observe(this,chargeStatusModel ->  handleChargeStatus(chargeStatusModel));
    }

    @Override
    public void onDestroy(){
        // Removing the pending timeout keeps it from sending a refusal after the screen is gone.
        cancelTimeout();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The loading dialog goes first: dismissLoading does nothing once finishing.
        dismissLoading();
        super.finish();
        // Local video is switched off and the alert stopped on every finish, so neither outlives
        // the screen.
        RtcManager.getInstance().setVideoEnabled(false);
        viewModel.stopRinging();
    }

    /**
     * Refuses the invitation. The status codes differ per flow. Type 1 sends "1" for a hang-up
     * and "2" for a timeout. Types 2 and 3 send "0" and "1". Any other type sends nothing.
     */
    public final void dispatchInvite(boolean hungUp) {
        // Stopping the countdown first keeps a timeout from sending a second refusal after a
        // hang-up.
        cancelTimeout();
        switch (invitedType) {
            case 1:
                String userStatus = hungUp ? "1" : "2";
                // Type 1 refuses through the invite manager, which is given the channel id, this
                // status and the order id.
                viewModel.sendInvitation(channelInfo, userStatus);
                break;
            case 2:
            case 3:
                String serverStatus = hungUp ? "0" : "1";
                // Types 2 and 3 report the status to the server, and the view model closes the
                // screen whether that call succeeds or fails.
                viewModel.updateInviteStatus(serverStatus);
                break;
        }
    }

    public final void cancelTimeout(){
        handler.removeCallbacks(timeoutRunnable);
    }

    public final void sendInviteToUser(){
        // The host is the caller (fromUserId); toUserId is this user.
        viewModel.triggerMsgEvent(channelInfo.getFromUserId(), 3);
        // The balance page opens with the caller's id right after the request is fired, without
        // waiting for its result.
        WindowLauncher.openInsufficientBalancePage(BeInviteActivity.this,"P00030",channelInfo.getFromUserId(),"P00030",true);
    }

    public final void performInviteAction(){
        // The countdown stops before any branch, so a user sent to the VIP page gets no timeout
        // refusal.
        cancelTimeout();
        switch (invitedType) {
            case 1:
                // A type 1 user who is not VIP is sent to the VIP page; the accept stops here and
                // the screen stays open.
                if (!LoginSession.getInstance().isVip()) {
                    WindowLauncher.openVipPage(this,"P00032",false);
                    return;
                }
                viewModel.acceptInvitation(channelInfo);
                break;
            case 2:
                checkChargeBeforeInvite();
                break;
            case 3:
                goRepurchase();
                break;
        }
    }

    /**
     * A failed profile or charge-status load only shows a toast; the screen stays open.
     */
    private void showErrorItem(ErrorItem errorItem){
        dismissLoading();
        showToast(errorItem.getErrorMessage());
    }

    @Override
    public void onInitView() {
        // Must run first, since it creates the invite manager and alerter used by
        // enableInviteListener and by the later accept and refuse calls.
        viewModel.initParams(BeInviteActivity.this,channelInfo,invitedType);
        boolean enableCamera = true;
        // Type 1 turns local video off; every other type turns it on.
        if (invitedType == 1){
            enableCamera = false;
        }
        RtcManager.getInstance().setVideoEnabled(enableCamera);
        binding.acceptButton.setOnClickListener(this);
        binding.hangUpButton.setOnClickListener(this);
        viewModel.enableInviteListener();
        viewModel.loadInviterUser(channelInfo.getFromUserId());
        startTimeoutCountdown();
    }

    private void handleChargeStatus(ChargeStatusModel chargeStatus){
        // A first-charge status of "0" leads to the balance page; any other value starts a
        // repurchase call to the inviter and closes this screen.
        if ("0".equals(chargeStatus.getUserFirstChargeStatusChargeStatus())) {
            sendInviteToUser();
            return;
        }
        CallInviteActivity.launch(BeInviteActivity.this,new GoInviteData(channelInfo.getFromUserId(),"repurchase"));
        finish();
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtils.setStatusBar(this,null);
    }

    private void handleInviteError(InviteErrorItemModel errorItemModel){
        ErrorItem errorItem = errorItemModel.getErrorItemInviteErrorItem();
        int reason = errorItemModel.getReasonInviteErrorItem();
        // Reason 10002 is handled by handleSendError; 10004 and 2001 to 2004 close the screen; any
        // other reason is ignored and the screen stays open.
        switch (reason) {
            case 10002:
                handleSendError(errorItem);
                break;
            case 10004:
            case 2001:
            case 2002:
            case 2003:
            case 2004:
                finish();
                break;
        }
    }

    public final void handleSendError(ErrorItem errorItem){
        showToast(errorItem.getErrorMessage());
        // The buttons are enabled again so the user can retry after the error.
        binding.acceptButton.setEnabled(true);
        binding.hangUpButton.setEnabled(true);
        // Code 4002 opens the insufficient-balance page and keeps the screen open; any other code
        // closes it.
        if (errorItem.getErrorCode() != 4002) {
            showToast(errorItem.getErrorMessage());
            finish();
            return;
        }
        WindowLauncher.openInsufficientBalancePage(BeInviteActivity.this,"P00032",channelInfo.getFromUserId(),"P00032",false);
    }

    public final void requestCallPermissions() {
        // The result arrives in onRequestPermissionsResult under the same code 6699.
        PermissionHelper.requestPermissions(this,new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        }, 6699);
    }

    public static void launch(Context context, int invitedType, RtcChannelData channelData){
        Intent intent = new Intent(context,BeInviteActivity.class);
        intent.putExtra("beInvitedType",invitedType);
        intent.putExtra("channelInfo", channelData);
        // NEW_TASK lets a context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
