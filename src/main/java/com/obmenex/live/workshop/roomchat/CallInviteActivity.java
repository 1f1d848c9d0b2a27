/*
 * Runs the outgoing one-to-one video call invite screen: it reads a GoInviteData extra, asks for
 * camera and microphone, then starts the ring, loads the callee's profile and, once the profile
 * arrives, sends the invite, joins an existing RTC channel, or defers to a VIP or balance page
 * after two seconds. CallInviteViewModel does the network and ring work and reports back through
 * LiveData observers registered in onInitData. CallStatusOverlay shows the ring animation,
 * countdown and end states, and owns the main-thread handler that every delayed task here uses.
 * Invite errors map to overlay states or to closing the screen, invitation state 1 with channel
 * data moves to AllInRoomActivity, and the paused and jumpPending flags hold back page jumps until
 * the screen is visible again.
 */
package com.obmenex.live.workshop.roomchat;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.obmenex.live.basebean.InviteErrorItemModel;
import com.obmenex.live.basebean.LabelModel;
import com.obmenex.live.basebean.RejectReasonModel;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.basebean.user.ProviderUserModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.CallInviteActivityBinding;
import com.obmenex.live.workshop.hostsearch.SearchActivity;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.model.ErrorItem;
import com.netease.nim.uikit.R;

import app.overlay.CallStatusOverlay;

import app.call.CopyWritingManager;
import app.call.LoginSession;
import app.call.PermissionHelper;

import app.common.AnimationUtils;
import app.common.EmptyChecks;
import app.common.JsonUtils;
import app.common.Logger2;
import app.common.StringUtils;
import app.common.VideoPlayerHelper;

import app.view.WindowLauncher;

import ui.ImageLoader;
import util.MessageHelper;
import ui.ResourceUtils;
import ui.StatusBarUtils;

public class CallInviteActivity extends BaseActivity<CallInviteActivityBinding, CallInviteViewModel> implements View.OnClickListener {
    public static final String TAG = CallInviteActivity.class.getSimpleName();
    /**
     * Read from the intent in initParams; later steps read the callee id, page source and any
     * existing channel data from it without a null check, so the extra must be present.
     */
    public GoInviteData inviteData;
    /**
     * Created in onInitView, so it must exist before onInitData and any observer runs; its main
     * handler runs the delayed ring-stop and page-jump tasks.
     */
    public CallStatusOverlay callStatusOverlay;
    /**
     * paused follows onPause and onResume; jumpPending records a VIP or balance jump that came due
     * while paused, so onResume can re-check it.
     */
    public boolean paused = false;
    public boolean jumpPending = false;

    /**
     * Posted 1500 ms after an end status by scheduleStopRing; finish also stops the ring, so
     * closing before this runs still silences it.
     */
    public final Runnable stopRingTask = new Runnable() {
        @Override
        public void run() {
            viewModel.stopRingAndVibrate();
        }
    };

    /**
     * Fires 2000 ms after startVipJump. While paused it only sets jumpPending, and onResume then
     * calls checkVipOrBalance, which reads the login state afresh and may open the balance page or
     * no page at all.
     */
    public final Runnable vipJumpTask = () -> {
        Logger2.logInfo(TAG, "-->run jump vip task end");
        if (isPaused()) {
            setJumpPending(true);
        } else {
            jumpVipPage();
        }
    };

    /**
     * Same pause handling as vipJumpTask, posted by startBalanceJump.
     */
    public final Runnable balanceJumpTask = () -> {
        Logger2.logInfo(TAG, "-->run jump balance task end");
        if (isPaused()) {
            setJumpPending(true);
        } else {
            jumpBalancePage();
        }
    };

    /**
     * Volume 0,0 mutes the preview under the ring; the end animation starts only once the video is
     * ready to play.
     */
    private void onVideoPrepared(MediaPlayer player) {
        player.setVolume(0, 0);
        playEndAnimation();
    }

    /**
     * Posting null clears the view model's channel before the reason is handled; postValue
     * delivers later on the main thread, and onChannelReady ignores null.
     */
    private void handleInviteError(InviteErrorItemModel dataModel) {
        viewModel.channelData.postValue(null);
        handleInviteErrorItem(dataModel);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen; GoInviteData travels as
     * a Serializable extra read back in initParams.
     */
    public static void launch(Context context, GoInviteData inviteData) {
        Intent intent = new Intent(context, CallInviteActivity.class);
        intent.putExtra("inviteData", inviteData);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void showErrorMessage(ErrorItem errorItem) {
        showToast(errorItem.getErrorMessage());
    }

    /**
     * Always dismisses the loading shown by a repeated hang-up press. Only state 1 with a channel
     * present hands over to the room screen, cancelling overlay tasks first so none fire on the
     * finished screen.
     */
    private void onInviteStateChanged(Integer state) {
        dismissLoading();

        if (state == 1 && viewModel.channelData.getValue() != null) {
            callStatusOverlay.cancelAllTasks();
            AllInRoomActivity.start(this, viewModel.channelData.getValue());
            finish();
        }
    }

    @Override
    public void initParams() {
        inviteData = (GoInviteData) getIntent().getSerializableExtra("inviteData");
    }

    /**
     * Shared by the hang-up button and the back key; removing both jump tasks stops a pending VIP
     * or balance page from opening after the user has left.
     */
    public final void hangUp() {
        callStatusOverlay.cancelAllTasks();
        callStatusOverlay.getMainHandler().removeCallbacks(balanceJumpTask);
        callStatusOverlay.getMainHandler().removeCallbacks(vipJumpTask);

        // The cancel goes through the view model with reason "1". Without channel data the
        // invite may still be on its way: it is cancelled once it has gone out, and the screen
        // closes now. Otherwise the resulting state or error callback decides how the screen ends.
        if (EmptyChecks.isEmpty(viewModel.channelData.getValue())) {
            viewModel.cancelInvitation("1");
            finish();
        } else {
            viewModel.cancelInvitation("1");
        }
    }

    /**
     * Reason "1" in the parsed message shows overlay status 3, any other reason status 4; an empty
     * message uses the default model from parseRejectReason.
     */
    public final void onRemoteReject(ErrorItem errorItem) {
        Logger2.logInfo(TAG, "-->remote user reject, code:" + errorItem.getErrorCode()
                + ",msg:" + errorItem.getErrorMessage());
        scheduleStopRing();
        callStatusOverlay.cancelAllTasks();
        if ("1".equals(parseRejectReason(errorItem.getErrorMessage()).getReasonRejectReason())) {
            callStatusOverlay.showStatus(3, null);
        } else {
            callStatusOverlay.showStatus(4, null);
        }
    }

    /**
     * The finishing and destroyed check matters because this runs from a delayed task or from
     * onResume; the invite event is dispatched before the page opens.
     */
    public final void jumpBalancePage() {
        if (!isFinishing() && !isDestroyed()) {
            viewModel.dispatchInviteEvent(inviteData.getUserId(), inviteData.getPageSource());
            Logger2.logInfo(TAG, "-->jump balance web activity");
            WindowLauncher.openInsufficientBalancePage(this, inviteData.getPageSource(), inviteData.getUserId(), "P00030", true);
        }
    }

    /**
     * Decides on resume which page a deferred jump opens, with no 2000 ms delay this time; a user
     * who is VIP and first-charged by now gets no page.
     */
    public final void checkVipOrBalance() {
        if (!LoginSession.getInstance().isVip()) {
            jumpVipPage();
        } else if (!LoginSession.getInstance().isFirstCharged()) {
            jumpBalancePage();
        }
    }

    public final void startVipJump() {
        Logger2.logInfo(TAG, "-->run jump vip task begin");
        callStatusOverlay.getMainHandler().postDelayed(vipJumpTask, 2000);
    }

    /**
     * Each exit through finish stops the ring and vibration, including hangUp without channel data
     * and the error paths.
     */
    @Override
    public void finish() {
        viewModel.stopRingAndVibrate();
        super.finish();
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtils.applyStatusBar(this, null);
    }

    /**
     * On completion the same URL is reloaded and restarted, so the preview loops; the prepared
     * callback mutes it and runs the end animation.
     */
    public final void setupPreviewVideo(String previewVideo) {
        binding.previewVideo.setVisibility(View.VISIBLE);
        VideoPlayerHelper.playVideo(this, binding.previewVideo, previewVideo);
        VideoPlayerHelper.bindErrorListener(binding.previewVideo);
        binding.previewVideo.setOnCompletionListener(mp -> {
            replayVideo(previewVideo, mp);
        });
        binding.previewVideo.setOnPreparedListener(mp -> {
            onVideoPrepared(mp);
        });
    }

    public final void jumpVipPage() {
        if (!isFinishing() && !isDestroyed()) {
            viewModel.dispatchInviteEvent(inviteData.getUserId(), inviteData.getPageSource());
            Logger2.logInfo(TAG, "-->jump vip web activity");
            WindowLauncher.openVipPage(this, "P00030", true);
        }
    }

    /**
     * A non-empty message must be JSON for RejectReasonModel; an empty one falls back to a model
     * built from "" and "1".
     */
    public final RejectReasonModel parseRejectReason(String rejectReason) {
        if (StringUtils.isNotEmpty(rejectReason)) {
            RejectReasonModel model = JsonUtils.fromJson(rejectReason,
                    RejectReasonModel.class);
            return model;
        } else {
            return new RejectReasonModel("", "1");
        }
    }

    /**
     * Maps an invite error to an outcome by reason code. When the invite came with channel data,
     * every listed reason ends through finishWithMessage and opens search; without it the inner
     * error code picks an overlay status, a jump or a plain finish. Unlisted reasons do nothing.
     * Example: reason 10001 with code 4002 cancels overlay tasks and opens the balance page 2000
     * ms later unless the screen is paused then.
     */
    public final void handleInviteErrorItem(InviteErrorItemModel dataModel) {
        ErrorItem errorItem = dataModel.getErrorItemInviteErrorItem();
        switch (dataModel.getReasonInviteErrorItem()) {
            case 1000:
                if (hasChannelData()) {
                    finishWithMessage(errorItem.getErrorMessage());
                } else {
                    // Without channel data, reason 1000 reacts only to code 90002; other codes
                    // leave the screen as it is.
                    if(errorItem.getErrorCode() == 90002){
                        scheduleStopRing();
                        callStatusOverlay.cancelAllTasks();
                        callStatusOverlay.showStatus(1, errorItem.getErrorMessage());
                    }
                }
                break;
            case 1003:
                if (hasChannelData()) {
                    finishWithMessage(CopyWritingManager.getInstance().getInviteRejectTip());
                } else {
                    onRemoteReject(errorItem);
                }
                break;
            case 1004:
                if (hasChannelData()) {
                    finishWithMessage(CopyWritingManager.getInstance().getInviteOfflineTip());
                } else {
                    // Overlay state 1 skips this path; otherwise the state becomes 2 even when the
                    // code is outside 1 to 4, and then the ring and tasks keep running.
                    if (callStatusOverlay.getState() != 1) {
                        callStatusOverlay.setState(2);
                        if (errorItem.getErrorCode() == 1
                                || errorItem.getErrorCode() == 2
                                || errorItem.getErrorCode() == 3
                                || errorItem.getErrorCode() == 4) {
                            scheduleStopRing();
                            callStatusOverlay.cancelAllTasks();
                            callStatusOverlay.showStatus(2, null);
                            break;
                        }
                    }
                }
                break;
            case 1001:
            case 10003:
                if (hasChannelData()) {
                    finishWithMessage(errorItem.getErrorMessage());
                } else {
                    // Codes -1000 and 1002 are only logged; this branch closes the screen whatever
                    // the code.
                    if (errorItem.getErrorCode() == -1000) {
                        Logger2.logIfEnabled(TAG, "-->cancel invite does not exist");
                    }
                    if (errorItem.getErrorCode() == 1002) {
                        Logger2.logIfEnabled(TAG, "-->" + errorItem.getErrorMessage());
                    }
                    finish();
                }
                break;
            case 1002:
                Logger2.logIfEnabled(TAG, "-->cancel invite, close activity");
                if (hasChannelData()) {
                    finishWithMessage("");
                } else {
                    if (!viewModel.isRefused()) {
                        finish();
                    }
                }
                break;
            case 10001:
                if (hasChannelData()) {
                    finishWithMessage(CopyWritingManager.getInstance().getInviteOfflineTip());
                } else {
                    if(errorItem.getErrorCode() == 4012){
                        scheduleStopRing();
                        callStatusOverlay.cancelAllTasks();
                        // With the provider profile loaded, status 1 also carries its follow flag;
                        // without it the plain status is shown.
                        if(EmptyChecks.isEmpty(viewModel.providerUser.getValue())){
                            callStatusOverlay.showStatus(1, errorItem.getErrorMessage());
                        } else {
                            callStatusOverlay.setStatusWithFollow(1, errorItem.getErrorMessage(), viewModel.providerUser.getValue().getFollowProviderUser());
                        }
                    } else if(errorItem.getErrorCode() == 4013){
                        scheduleStopRing();
                        callStatusOverlay.cancelAllTasks();
                        callStatusOverlay.showStatus(2, errorItem.getErrorMessage());
                    } else if(errorItem.getErrorCode() == 4002){
                        callStatusOverlay.cancelAllTasks();
                        startBalanceJump();
                    } else {
                        showToast(errorItem.getErrorMessage());
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Checks the channel data the invite was launched with, not the view model's channelData, so
     * clearing the latter in handleInviteError does not change this answer.
     */
    public final boolean hasChannelData() {
        return EmptyChecks.isNotEmpty(inviteData.getChannelData());
    }

    public final void setJumpPending(boolean jumpPending) {
        this.jumpPending = jumpPending;
    }

    public final void startBalanceJump() {
        Logger2.logInfo(TAG, "-->run jump balance task begin");
        callStatusOverlay.getMainHandler().postDelayed(balanceJumpTask, 2000);
    }

    private void replayVideo(String previewVideo, MediaPlayer mp) {
        VideoPlayerHelper.playVideo(this, binding.previewVideo, previewVideo);
        binding.previewVideo.start();
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Only a non-null channel starts the countdown; the null posted by handleInviteError is
     * ignored.
     */
    private void onChannelReady(RtcChannelData channelData) {
        if (channelData != null) {
            startCountdown();
        }
    }

    /**
     * Fades the still face image over 2000 ms and sets a black background as the preview video
     * starts.
     */
    public final void playEndAnimation() {
        AnimationUtils.fadeOut(binding.faceImage, 2000);
        binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(this, R.color.black));
        binding.previewVideo.start();
    }

    /**
     * Uses the overlay's handler, so the ring stops 1500 ms after the end status appears.
     */
    public final void scheduleStopRing() {
        // 停止铃声和震动
        callStatusOverlay.getMainHandler().postDelayed(stopRingTask, 1500);
    }

    /**
     * Runs on each providerUser value and sends the invite at its end, so the invite goes out only
     * after the profile loads. Tag type 1 sets the avatar image and type 2 sets timeText to
     * "nickname,text"; if several tags match, the last one wins.
     */
    public final void bindProviderUser(ProviderUserModel providerUser) {
        ImageLoader.load(binding.faceImage, providerUser.getFaceBasicUser());
        if (StringUtils.isNotEmpty(providerUser.getVideoPriceTipProviderUser())) {
            binding.statusText.setText(providerUser.getVideoPriceTipProviderUser());
        } else {
            binding.statusText.setVisibility(View.GONE);
        }
        if (EmptyChecks.isNotEmpty(providerUser.getTagListBasicUser())) {
            for (LabelModel tagItem : providerUser.getTagListBasicUser()) {
                if (tagItem.getBizTypeLabel() == 1) {
                    ImageLoader.load(binding.avatarImage, tagItem.getImageLabel());
                }
                if (tagItem.getBizTypeLabel() == 2) {
                    binding.timeText.setText(providerUser.getNickNameBasicUser() + "," + tagItem.getTextLabel());
                }
            }
        }
        if (StringUtils.isNotEmpty(providerUser.getVideoFaceBasicUser())) {
            setupPreviewVideo(providerUser.getVideoFaceBasicUser());
        } else {
            binding.previewVideo.setVisibility(View.GONE);
        }

        // Invite 1V1
        dispatchInvite();
    }

    /**
     * Example: nickname Ann, age 23 and message busy send "Ann,23, busy" through MessageHelper
     * with the user's face value; an empty message or missing profile skips sending, and search
     * opens either way.
     */
    public final void finishWithMessage(String message) {
        if (StringUtils.isNotEmpty(message)) {
            ProviderUserModel user = viewModel.providerUser.getValue();
            if (EmptyChecks.isNotEmpty(user)) {
                String text = user.getNickNameBasicUser() + "," + user.getAgeProviderUser() + ", " + message;
                MessageHelper.sendMessage(user.getFaceBasicUser(), text);
            }
        }
        // 打开搜索页面
        SearchActivity.launch(this, "");
        finish();
    }

    /**
     * Order matters: membership is checked first, then first charge, and only a VIP, first-charged
     * user reaches the call; a channel flagged with signal invite 1 is joined as 1V1 type 2
     * instead of sending a new invite.
     */
    public final void dispatchInvite() {
        if (!LoginSession.getInstance().isVip()) {
            callStatusOverlay.cancelAllTasks();
            startVipJump();
        } else if (!LoginSession.getInstance().isFirstCharged()) {
            callStatusOverlay.cancelAllTasks();
            startBalanceJump();
        } else if (EmptyChecks.isNotEmpty(inviteData.getChannelData())
                && inviteData.getChannelData().getSignalInviteFlag() == 1) {
            inviteData.getChannelData().setTo1V1Type(2);
            viewModel.joinRtcChannel(inviteData.getChannelData());
        } else {
            viewModel.sendInvite(inviteData);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.hangUpButton) {
            onEvent("E00318");
            // the tag marks a hang-up already in progress
            if (binding.hangUpButton.getTag() == null) {
                binding.hangUpButton.setTag(Boolean.TRUE);
                hangUp();
            } else {
                // A second press while hang-up is in progress shows loading, which
                // onInviteStateChanged dismisses.
                showDefaultLoading();
            }
        }
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        callStatusOverlay.cancelAllTasks();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and hangs up, so it never closes the screen without first cancelling
        // the invite.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hangUp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        trackForward("P00030");
        callStatusOverlay.stopCountdown();
        setPaused(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6699) {
            // Result code 0 is PackageManager.PERMISSION_GRANTED. Each permission's result is
            // recorded separately with PermissionHelper; the call goes on only if all are granted
            // (an interrupted request, with no results, grants nothing).
            boolean success = permissions.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == 0;
                if (!granted) {
                    success = false;
                }
                if (permissions[i].equals("android.permission.CAMERA")) {
                    PermissionHelper.updatePermission("P_CAMERA", "CAMERA", granted);
                } else if (permissions[i].equals("android.permission.RECORD_AUDIO")) {
                    PermissionHelper.updatePermission("P_RECORD", "RECORD", granted);
                }
            }
            if (!success) {
                showToastRes(R.string.permission_please_enable);
                this.finish();
            } else {
                requestInvite();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackLoad("P00030");
        callStatusOverlay.resumeCountdown();
        setPaused(false);
        if (isJumpPending()) {
            setJumpPending(false);
            checkVipOrBalance();
        }
    }

    @Override
    public void onInitData() {
        // onStatus opens search for this callee and onDismiss opens chat with them; both then
        // finish the screen.
        callStatusOverlay.setListener(new CallStatusOverlay.CallStatusListener() {
            @Override
            public void onAccept() {
                // 收藏对方
                viewModel.followUser(inviteData.getUserId());
            }

            @Override
            public void onDismiss() {
                ChatActivity.start(CallInviteActivity.this, inviteData.getUserId());
                finish();
            }

            @Override
            public void onFollow() {
                // cancel 1V1 invitation
                viewModel.cancelInvitation("2");
            }

            @Override
            public void onStatus(int status) {
                SearchActivity.launch(CallInviteActivity.this, inviteData.getUserId());
                finish();
            }

            @Override
            public void onClose() {
                finish();
            }
        });
        // Profile values trigger binding and the invite, a channel starts the countdown, and
        // errors and state decide how the screen ends.
        viewModel.providerUser.observe(this, this::bindProviderUser);
        viewModel.channelData.observe(this, this::onChannelReady);
        viewModel.inviteError.observe(this, this::handleInviteError);
        viewModel.invitationState.observe(this, this::onInviteStateChanged);
        viewModel.error.observe(this, this::showErrorMessage);
    }

    public boolean isJumpPending() {
        return jumpPending;
    }

    /**
     * Reached only after all permissions are granted; scheduleStateCheck gets true when the invite
     * has no existing channel.
     */
    public final void requestInvite() {
        viewModel.startRingAndVibrate();
        viewModel.loadProviderUser(inviteData.getUserId());
        callStatusOverlay.scheduleStateCheck(inviteData.getChannelData() == null);
    }

    /**
     * Results come back in onRequestPermissionsResult under request code 6699.
     */
    public final void checkPermissions() {
        String[] perms = {"android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"};
        PermissionHelper.requestPermissions(this, perms, 6699);
    }

    public final void startCountdown() {
        callStatusOverlay.startCountdown();
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return com.obmenex.live.R.layout.call_invite_activity;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public CallInviteViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(getApplication())).get(CallInviteViewModel.class);
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onInitView() {
        // Order: view model init, then the overlay that later callbacks rely on, then the
        // permission request that starts the invite flow.
        viewModel.init(this, inviteData.getPageSource());
        callStatusOverlay = new CallStatusOverlay(this, binding.nameText,
                binding.ringAnimView, binding.durationText);
        binding.hangUpButton.setOnClickListener(this);
        checkPermissions();
    }
}
