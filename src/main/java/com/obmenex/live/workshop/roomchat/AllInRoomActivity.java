/*
 * Runs a one-to-one video call screen: it joins an RTC channel through RtcManager, shows the local
 * preview and then the remote video through CameraPreviewController, and overlays chat messages
 * and gift animations. start() puts the channel data in the intent, initParams reads it back, and
 * onInitView wires the views, starts the engine and arms the join, first-frame and network-loss
 * timers on the shared handler. RTC callbacks are re-posted with runOnUiThread before they touch
 * views, and ViewModel LiveData drive the profile, gifts, balance and messages. Every way of
 * ending the call goes through closeRoom(type), which stops the timers, leaves the channel and
 * then picks a dialog, a hang-up animation, a payment page or a plain finish.
 */
package com.obmenex.live.workshop.roomchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basebean.RecommendSkus;
import com.obmenex.live.basebean.chat.GiftModel;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.basebean.rt.RtcStatsModel;
import com.obmenex.live.basebean.user.ProviderUserModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.AllInRoomActivityBinding;
import com.obmenex.live.event.RtmMsgEvent;
import com.obmenex.live.event.StartCameraEvent;
import com.obmenex.live.workshop.hostsearch.SearchActivity;
import com.obmenex.live.workshop.roomchat.adapter.MsgCallAdapter;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.view.SpacesItemDecoration;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.agora.capture.video.camera.CameraVideoManager;

import java.lang.annotation.Annotation;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import app.events.EventBus;
import camera.CameraVideoSource;
import app.common.AppUtils;
import app.common.DeviceInfo2;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.ScreenUtils;
import app.common.SoftKeyboardWatcher;
import app.common.StringUtils;
import config.AppBuildConfig;
import app.dialog2.CommonBusyDialog;
import image.ImageOptions;
import app.view.WindowLauncher;
import app.call.CopyWritingManager;
import app.call.InitManager;
import app.call.LoginSession;
import app.overlay.CameraPreviewController;
import app.overlay.GiftAnimationPlayer;
import app.rtc.RtcEventListener;
import app.rtc.RtcManager;
import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import ui.ImageLoader;
import ui.ResourceUtils;
import ui.StatusBarUtils;

/**
 * Acts as its own listener for clicks, RTC events, input text changes and adapter child clicks;
 * the RTC listener is added in initRtc and removed in releaseResources.
 */
public class AllInRoomActivity extends BaseActivity<AllInRoomActivityBinding, AllInRoomViewModel> implements View.OnClickListener, RtcEventListener, TextWatcher, View.OnFocusChangeListener, OnItemChildClickListener {

    /**
     * Filled from the "channelInfo" extra in initParams and then used without null checks by
     * onInitView, closeRoom, onPause/onResume and the page launchers, so every launch must carry
     * that extra.
     */
    public  RtcChannelData channelData; //频道数据
    private CameraPreviewController cameraHelper; //camera 设置工具
    /**
     * Seconds shown on the error dialog's confirm button; each dialog starts it again from
     * popUpCountdown and each countdown tick decrements it.
     */
    private int countdown = 5; //对方挂断倒计时
    /** The configured pop-up countdown (initParams reads it). */
    private int popUpCountdown = 5;
    private static final String TAG = AllInRoomActivity.class.getSimpleName();
    private MsgCallAdapter msgAdapter; //消息列表适配器
    private CommonBusyDialog errorDialog;
    /** Set once closeRoom has run, so later disconnects do not end the call a second time. */
    private boolean roomClosed = false;
    /**
     * Starts at 15, but onInitView replaces it with the config join timeout times 1000, so the
     * network receiver treats it as milliseconds; a config value of 20 gives a 20000 ms delay.
     */
    private int joinTimeout = 15; //网络断开后的等待时间

    /**
     * Observer for recommendSkus; its body is empty, so the SKUs loaded after the first remote
     * frame are received but never shown.
     */
    private static void onSkusChanged(RecommendSkus recommendSkus) {
             //推荐Skus
    }

    @Override
    public AllInRoomViewModel createViewModel() {
        // Scoped to this activity through ViewModelProviders, so the same ViewModel instance is
        // kept across configuration changes.
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(AllInRoomViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.all_in_room_activity;
    }


    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void initParams() {
        channelData = (RtcChannelData) getIntent().getSerializableExtra("channelInfo");
        // Replaces the default of 5 with the configured pop-up countdown before onInitView can show
        // any dialog.
        popUpCountdown = InitManager.getInstance().getInitModel().getInitConfigInit().getAppPopUpCountdownInitConfig();
        countdown = popUpCountdown;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers holding a non-activity Context start the call screen;
     * the extra key must match the one read in initParams.
     */
    public static void start(Context context, RtcChannelData data) {
        Intent intent = new Intent(context, AllInRoomActivity.class);
        intent.putExtra("channelInfo", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onError(int code) {
        Logger2.logIfEnabled("room", "-->onError，errorCode：" + code);
        trackEvent("B00007","callback", String.valueOf(code));
        // Code 123 ends the call through closeRoom(5), which only finishes the activity; any other
        // code is written into the message list, and only in TEST builds.
        if (code == 123) {
            closeRoom(5);
        } else {
            showErrorMessage(code);
        }
    }

    GiftAnimationPlayer giftPanel;         //gift 类定义
    /**
     * Shared by every timer in the class: countdown ticks, the join, first-frame and network
     * timeouts, the delayed finish and the back-button reset; cancelTimers removes only the three
     * timeout runnables.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent once per tick by the countdown runnables, so the button text always shows
                // the current countdown value.
                case 0x00000100: //倒计时弹框
                    if (errorDialog != null) {
                        errorDialog.setMessage("OK<font color='red'>(" + countdown + "s)</font>", true);
                    }
                    break;
                // Reached only through timeoutTask, after the network has stayed down for
                // joinTimeout ms; closeRoom(7) shows the network-error dialog.
                case 0x00000200: //网络断开超时
                    closeRoom(7);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Type 1 means the local user hung up and any other value means the host left. The mic button
     * is disabled so a second hang-up cannot reach closeRoom, and the type is stored as the text
     * view's tag so svgaCallback.onFinished can read it back.
     */
    public void showHandUp(int type) {
        binding.micButton.setEnabled(false);
        binding.leftPanel.setVisibility(View.VISIBLE);
        String svgaAssetFileName = "";
        String onlineCountText = "";
        if (type == 1) {
            //用户挂断
            svgaAssetFileName = "hand_up_user.svga";
            onlineCountText = "Leave the room now";
        } else {
            //主播挂断
            svgaAssetFileName = "host_hand_up.svga";
            onlineCountText = "She have Leave the room";
        }
        binding.onlineCountText.setText(onlineCountText);
        binding.onlineCountText.setTag(type);

        loadSvga(svgaAssetFileName, type);
    }

    /**
     * When parsing succeeds, playback ends in svgaCallback.onFinished, which continues the exit;
     * when it fails, handleDestroyStrategy runs at once, so leaving never depends on the animation
     * loading.
     */
    private void loadSvga(String svgFileName, int type) {
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets(svgFileName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                binding.giftAnimView.setImageDrawable(drawable);
                binding.giftAnimView.startAnimation();
            }

            @Override
            public void onError() {
                Logger2.logIfEnabled(TAG, "-->SVGAParser onError");
                handleDestroyStrategy(type);
            }
        });
    }

    /**
     * 按下时点击在 topBar 外则隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the touched
        // views still receive it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LinearLayout topBar = binding.topBar;
            if (ResourceUtils.isTouchOutside(topBar, event)) {
                if (ResourceUtils.isTouchOutside(topBar, event)) {
                    //隐藏键盘
                    ResourceUtils.clearViewFocus(topBar);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtils.applyStatusBar(this, null);
    }

    //监听远端用户离开房间
    @Override
    public void onUserOffline(int uid, int reason) {
        // Re-posted to the UI thread because onUserLeaveRoom may reach closeRoom, which changes
        // views and opens pages.
        runOnUiThread(() -> {
            onUserLeaveRoom(uid, reason);
        });
    }

    /**
     * Single exit point, keyed by type: 0 (mic button) falls to the default hang-up animation; 1
     * (join timeout) and 7 (network timeout) show the network-error dialog; 2 (RTM 70008) opens
     * the post-call page for VIPs and the pay page for others; 3 (matching RTM events) and 5
     * (error 123) just finish; 4 (remote user left) plays the host hang-up animation; 6
     * (first-frame timeout) shows the dialog that leads to search.
     */
    private synchronized void closeRoom(int type) {
        Logger2.logWarning("room", "-->close type:" + type);
        // Timers are stopped first so that no pending timeout can fire and call closeRoom again
        // after the channel is left.
        cancelTimers();
        roomClosed = true;
        if (RtcManager.getInstance().isInChannel()) {
            RtcManager.getInstance().leaveRoom();               //退出房间
        }
        // Called for every type, even when the channel was never joined.
        viewModel.closeRtc(channelData.getId());
        switch (type) {
            case 7:
            case 1:
                showErrorDialog(false, ResourceUtils.getString(R.string.base_net_exception));
                break;
            case 3:
            case 5:
                closeActivity();
                break;
            case 4:
                //主播挂断
                showHandUp(2);
                break;
            case 2:
                if (LoginSession.getInstance().isVip()) {
                    openPostCallPage(true);
                } else {
                    openPayPage(true);
                }
                break;
            case 6:
                showErrorDialog(true, null);
                break;
            default:
                //手动
                showHandUp(1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Resources are released before super.onDestroy, while the camera helper and receiver are
        // still referenced.
        handler.removeCallbacksAndMessages(null);
        dismissDialog();
        releaseResources();
        super.onDestroy();
    }

    /**
     * Removing the RTC listener stops engine callbacks from reaching a finished activity; the
     * unregister matches registerNetworkReceiver in onInitView, and StartCameraEvent is posted on
     * the app bus for other subscribers.
     */
    private void releaseResources() {
        RtcManager.getInstance().removeEventListener(this);
        // Leaves a channel whose join was never confirmed too, and clears the room flags, so the
        // next call can join.
        RtcManager.getInstance().leaveRoom();
        cameraHelper.releaseCamera();
        unregisterNetworkReceiver();
        EventBus.getInstance().post(new StartCameraEvent());
    }

    private void cancelTimers() {
        stopTimer();
        binding.effectAnimView.stopAnimation(true);
        handler.removeCallbacks(joinTimeoutTask);
        handler.removeCallbacks(firstFrameTimeoutTask);
        handler.removeCallbacks(timeoutTask);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While in a channel, back is consumed (returns true) so the call can only end through the
        // hang-up button or closeRoom; outside a channel it finishes the activity.
        // onJoinRoomSuccess sets the in-channel flag.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onEvent("E00021");
            if (!RtcManager.getInstance().isInChannel()) {
                closeActivity();
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void observeEvents() {
        // The base observers (loading, toast, finish) come first. Observers are tied to this
        // activity's lifecycle; each LiveData maps to one handler below.
        super.observeEvents();
        viewModel.providerUser.observe(this, model -> {
            bindUserInfo(model);
        });
        viewModel.recommendSkus.observe(this, AllInRoomActivity::onSkusChanged);
        viewModel.actionEvent.observe(this, this::handleStateEvent);
        viewModel.rtmMessageEvent.observe(this, this::handleRtmEvent);

        viewModel.giftList.observe(this, this::onGiftListChanged);
        viewModel.balance.observe(this, this::onBalanceChanged);
        viewModel.giftSent.observe(this, this::onChargeStateChanged);
        viewModel.chatMessage.observe(this, this::onNewMessage);
        viewModel.svgaUrl.observe(this, this::onEffectUrlReady);
        viewModel.translatedMessage.observe(this, this::updateMessage);
        viewModel.errorItem.observe(this, this::handleError);
    }

    private void handleStateEvent(Integer data) {
        // The loading indicator is dismissed for every state code, including ones the switch
        // ignores.
        dismissLoading();
        switch (data) {
            case 199: //关闭页面
                closeActivity();
                break;
            case 201: //清空消息
                binding.messageInput.setText("");
                break;
            case 202: //隐藏关注按钮
                binding.followButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void handleRtmEvent(RtmMsgEvent event) {
        // 70008 ends the call whatever channel it names, taking the payment branch of closeRoom;
        // 70009 and 70015 end it only when the event's channel matches this call's channel name.
        if (event.getEventCode() == 70008) {
            closeRoom(2);
        }
        if (event.getEventCode() == 70009 &&
                channelData.getRtcChannelName().equals(event.getChannelName())) {
            closeRoom(3);
        }
        if (event.getEventCode() == 70015 && channelData.getRtcChannelName().equals(event.getChannelName())) {
            closeRoom(3);
        }
    }

    private void onGiftListChanged(List list) {
        giftPanel.setGiftList(list);
    }

    private void onBalanceChanged(Double amount) {
        // The balance value is passed to the gift player as its animation progress.
        giftPanel.setAnimationProgress(amount);
    }

    private void onChargeStateChanged(Boolean isCharged) {
        // The Boolean result is not read; any send result clears the pending gift queue and
        // reloads the balance.
        giftPanel.resetAnimation();                      //清除gift 队列里面的消息
        viewModel.loadBalance();                          //余额查询
    }

    private void onNewMessage(IMMessage message) {
        // New messages go to data index 0; with the reversed layout set in onInitView, that end of
        // the list is drawn at the bottom.
        msgAdapter.addData(0, message);
        binding.messageList.smoothScrollToPosition(0);
    }

    private void onEffectUrlReady(URL url) {
        giftPanel.addUrl(url);
        giftPanel.playGift();
    }

    private void handleError(ErrorItem errorItem) {
        Logger2.logIfEnabled(TAG, "-->errorCode：" + errorItem.getErrorCode() + "，errorMsg：" + errorItem.getErrorMessage());
        dismissLoading();
        // 4002 and 4006 both open the post-call page after 2 s, differing only in the isFromCall
        // flag; 90001 is silenced and every other code is shown as a toast.
        switch (errorItem.getErrorCode()) {
            case 4002:
                scheduleFinish(false);
                break;
            case 4006:
                scheduleFinish(true);
                break;
            case 90001:
                break;
            default:
                showToast(errorItem.getErrorMessage());
                break;
        }
    }

    private void openPayPage(boolean isFromCall) {
        // Guarded because it can run from delayed or animation callbacks after the activity has
        // started finishing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        WindowLauncher.openVipPageWithParams(this, channelData.getPageSource(), "P00006", isFromCall);
    }

    private void onErrorFinish(boolean isFromCall) {
        openPostCallPage(isFromCall);
    }

    private void scheduleFinish(boolean isFromCall) {
        // Runs 2000 ms later; cancelTimers does not remove this runnable, so openPostCallPage's
        // finishing check is what stops it on a closed screen.
        handler.postDelayed(() -> {
            onErrorFinish(isFromCall);
        }, 2000L);
    }

    /**
     * Countdown for the dialog shown after a first-frame timeout. Each tick decrements, refreshes
     * the button through message 0x100 and reposts itself after 1 s; at zero it closes the dialog,
     * opens search with the peer id and finishes. With countdown 5, the button reads 4, 3, 2, 1
     * over four ticks and the fifth tick leaves the screen.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown == 0) {
                handler.removeCallbacks(this);
                dismissDialog();
                openSearchAndFinish();
            } else {
                handler.sendEmptyMessage(0x00000100);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Same tick logic as countdownTask, but reaching zero only finishes the activity; used for the
     * join- and network-timeout dialogs.
     */
    private Runnable countdownFinishTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown == 0) {
                handler.removeCallbacks(this);
                dismissDialog();
                closeActivity();
            } else {
                handler.sendEmptyMessage(0x00000100);
                handler.postDelayed(this, 1000);
            }
        }
    };

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Sends message 0x200 instead of closing directly, so the handler's switch maps it to
            // closeRoom(7).
            handler.sendEmptyMessage(0x200);
        }
    };

    private Runnable joinTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // All three timeouts are cleared before closing so that none of the others fires for
            // the same call.
            cancelJoinTimeout();
            cancelFirstFrameTimeout();
            cancelNetErrorTimeout();
            closeRoom(1);
        }
    };

    private Runnable firstFrameTimeoutTask = new Runnable() {
        @Override
        public void run() {
            cancelJoinTimeout();
            cancelFirstFrameTimeout();
            cancelNetErrorTimeout();
            // Type 6 shows the dialog that leads to the search page rather than plain finishing.
            closeRoom(6);
        }
    };

    private void cancelCountdown(boolean isFromFetchData) {
        // Uses the same flag as showErrorDialog, so it removes the exact runnable that dialog
        // posted.
        handler.removeCallbacks(isFromFetchData ? countdownTask : countdownFinishTask);
    }

    private void startJoinTimeout() {
        int timeout = InitManager.getInstance().getInitModel().getInitConfigInit().getRtcJoinChannelTimeOutInitConfig();
        // Config values are seconds; multiplying by 1000L in long arithmetic gives the delay in
        // ms, for example 15 becomes 15000.
        handler.postDelayed(joinTimeoutTask, timeout * 1000L);
    }

    private void startFirstFrameTimeout() {
        int timeout = InitManager.getInstance().getInitModel().getInitConfigInit().getRtcOnFirstRemoteVideoDecodedTimeOutInitConfig();
        handler.postDelayed(firstFrameTimeoutTask, timeout * 1000L);
    }

    private void cancelJoinTimeout() {
        handler.removeCallbacks(joinTimeoutTask);
    }

    private void cancelFirstFrameTimeout() {
        handler.removeCallbacks(firstFrameTimeoutTask);
    }

    private void cancelNetErrorTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each connectivity broadcast re-checks the network: connected removes any pending
            // timeoutTask, disconnected posts it after joinTimeout ms unless the room is already
            // closed, so reconnecting within that window keeps the call open. removeCallbacks clears every pending copy, including
            // copies posted by repeated disconnect broadcasts.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                if (DeviceInfo2.isNetworkConnected()) {
                    Logger2.logInfo(TAG, "-->network connected, remove task");
                    handler.removeCallbacks(timeoutTask);
                } else if (!roomClosed) {
                    Logger2.logIfEnabled(TAG, "-->network unconnected run disconnect task, time:" + joinTimeout);
                    handler.postDelayed(timeoutTask, joinTimeout);
                }
            }
        }
    };

    //监听自己加入房间成功
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        runOnUiThread(() -> {
            onJoinRoomSuccess(channel, uid);
        });
    }

    private void onJoinRoomSuccess(String channel, int uid) {
        Logger2.logWarning("room", "-->onJoinRoomSuccess self join room, roomId：" + channel + ", uid:" + uid);
        // Only the join timeout is cancelled here; the first-frame timeout keeps running until
        // remote video is decoded.
        cancelJoinTimeout();
        trackClick("B00001", "callback");
        sendTestMessage(true);                                               //消息发送
        // Marking the channel as joined switches on back-key blocking and the remote-leave
        // handling in onUserLeaveRoom.
        RtcManager.getInstance().setInChannel(true);
    }

    //监听远端用户加入房间成功
    @Override
    public void onUserJoined(int uid, int elapsed) {
        runOnUiThread(() -> {
            onUserJoinedRoom(uid);
        });
    }

    private void onUserJoinedRoom(int uid) {
        Logger2.logWarning("room", "-->onUserJoinedRoom remote user join room, uid:" + uid);
        trackClick("B00003", "callback");
        // Only tracking and a TEST-build message happen here; remote video appears only on the
        // first decoded frame.
        sendTestMessage(false);
    }

    //监听远端用户离开房间
    private void onUserLeaveRoom(int uid, int reason) {
        Logger2.logWarning("room", "-->onUserLeaveRoom, remote user leave room. uid:" + uid);
        trackEvent("B00004", "callback", String.valueOf(reason));
        // A remote leave before this side has joined is ignored; otherwise closeRoom(4) plays the
        // host hang-up animation.
        if (RtcManager.getInstance().isInChannel()) {
            closeRoom(4);
        }
    }

    //监听当前用户离开房间
    @Override
    public void onLeaveChannel(RtcStatsModel stats) {
        Logger2.logIfEnabled("room", "-->onLeaveRoom, self leave room");
        trackClick("B00002", "callback");
    }

    //监控网络；
    @Override
    public void onConnectionLost() {
        Logger2.logIfEnabled("room", "-->onConnectionLost");
        trackClick("B00006", "callback");
        // Only shows a toast; the call is ended by the network receiver's timer or by the join and
        // first-frame timeouts.
        showToastRes(R.string.base_net_not_good);
    }

    @Override
    public void onNetworkTypeChanged(int type) {
        Logger2.logInfo(TAG, "-->onNetworkTypeChanged:" + type);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        runOnUiThread(() -> {
            onFirstRemoteVideoDecoded(uid);
        });
    }

    private void onFirstRemoteVideoDecoded(int uid) {
        Logger2.logWarning("room", "-->onFirstRemoteVideoDecoded, uid:" + uid);
        // Cancelling first stops the first-frame timeout from closing a call that has already
        // started.
        cancelFirstFrameTimeout();
        showRemoteVideo();
        // The call timer counts from the first remote frame, not from the join.
        startTimer();
        // The big-video view is swapped for the remote user's video in the same container.
        cameraHelper.removeBigVideo();
        cameraHelper.showRemoteVideo(this, uid);
        viewModel.loadRecommendSkus(); //加载推荐的Skus

    }

    private void showErrorDialog(boolean isFromFetchData, String message) {
        // Skipped for a finishing or destroyed activity, because the dialog needs a live window.
        if (!AppUtils.isActivityAlive(this)) {
            return;
        }
        errorDialog = new CommonBusyDialog(this);
        // Each dialog counts down from the configured value, whatever an earlier one left.
        countdown = popUpCountdown;
        // A blank or null message falls back to the copy manager's network-error tip.
        if (StringUtils.isBlank(message)) {
            message = CopyWritingManager.getInstance().getNetErrorTip();
        }
        String confirmBtnText = "OK<font color='red'>(" + countdown + "s)</font>";
        errorDialog.setContent(R.mipmap.ic_net_error, message, confirmBtnText, true);
        // With isFromFetchData true, the close icon is shown, confirm opens search with the peer
        // id, and close or expiry behaves differently from confirm; with false, confirm, close and
        // expiry all just finish.
        errorDialog.setCloseVisible(isFromFetchData);
        errorDialog.setActionListener(new CommonBusyDialog.ActionListener() {
            @Override
            public void onConfirm() {
                dismissDialog();
                cancelCountdown(isFromFetchData);
                if (isFromFetchData) {
                    openSearchAndFinish();
                } else {
                    closeActivity();
                }
            }

            @Override
            public void onClose() {
                dismissDialog();
                cancelCountdown(isFromFetchData);
                closeActivity();
            }
        });
        errorDialog.show();
        // The first tick runs 1 s after the dialog is shown, matching the countdown seconds
        // already on the button.
        handler.postDelayed(isFromFetchData ? countdownTask : countdownFinishTask, 1000);
    }

    private void showErrorMessage(int errorCode) {
        // Debug output only: outside TEST builds the error code is not shown anywhere.
        if (!AppBuildConfig.buildType.equals("TEST")) {
            return;
        }
        IMMessageImpl message = new IMMessageImpl();
        message.setContent("exception code:" + errorCode);
        // Marked as outgoing, so updateMessage never replaces it.
        message.setDirect(MsgDirectionEnum.Out);
        appendMessage(message);
    }


    private void dismissDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }


    //关闭窗口
    private void closeActivity() {
        finish();
    }


    private void sendTestMessage(boolean isJoined) {
        // Join notices are added to the chat list only in TEST builds.
        if (!AppBuildConfig.buildType.equals("TEST")) {
            return;
        }
        IMMessage message = viewModel.createJoinMessage(isJoined);
        appendMessage(message);
    }

    private void appendMessage(IMMessage message) {
        // Appends to the end of the data, which the reversed layout draws at the top, and scrolls
        // to the last adapter position.
        msgAdapter.addData(message);
        binding.messageList.smoothScrollToPosition(msgAdapter.getItemCount() - 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Capture is stopped while the screen is paused and restarted in onResume; both calls
        // track page P00006 with the peer id.
        cameraHelper.stopCapture2();
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("toUserId", channelData.getToUserId());
        trackForwardWithParams("P00006", properties);
    }


    @Override
    public void onResume() {
        super.onResume();
        cameraHelper.startCapture();
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("toUserId", channelData.getToUserId());
        trackLoadWithParams("P00006", properties);
    }

    @Override
    public void onInitView() {
        // Order matters: the camera controller and gift player must exist before the init helpers
        // use them, and msgAdapter must be set before initRtc, because join callbacks append
        // messages through it.
        RtcManager.getInstance().setRoomActive(true);
        //Camera对象创建
        cameraHelper = new CameraPreviewController(new CameraVideoManager(this));
        giftPanel = new GiftAnimationPlayer(this);
        viewModel.setPeerAccount(channelData.getToUserId());
        viewModel.fetchProviderUser(channelData.getToUserId());
        viewModel.fetchChatSet();
        initCameraHelper();
        initEffects();
        initGiftPanel();
        applyLayoutMode();
        binding.micButton.setOnClickListener(this);
        binding.followButton.setOnClickListener(this);
        binding.giftButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.messageInput.addTextChangedListener(this);
        // Reverse layout puts adapter position 0 at the bottom of the list.
        binding.messageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        binding.messageList.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils.dpToPxWithContext(this, 5.0F)));

        msgAdapter = new MsgCallAdapter(this);
        binding.messageList.setAdapter(msgAdapter);
        msgAdapter.setOnItemChildClickListener(this);
        msgAdapter.addChildClickViewIds(R.id.item_chat_translation);
        View headView = new View(this);
        msgAdapter.addHeaderView(headView);
        binding.giftAnimView.setCallback(svgaCallback);
        initRtc();                                              //初始化本地视频
        viewModel.loadGiftList();                               //礼物显示列表
        //超时处理
        int initTimeout = InitManager.getInstance().getInitModel().getInitConfigInit().getRtcJoinChannelTimeOutInitConfig();
        // Stored in ms for the network receiver, e.g. config 15 gives 15000.
        joinTimeout = initTimeout * 1000;
        // The receiver and both timeouts are armed after joinRoom has been requested, so the
        // timeouts measure from that request.
        registerNetworkReceiver();
        startJoinTimeout();
        startFirstFrameTimeout();

    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    private void unregisterNetworkReceiver() {
        unregisterReceiver(networkReceiver);
    }

    private SpannableStringBuilder getUserInfo(ProviderUserModel providerUser) {
        // Builds "region，age": region X and age 25 give "X，25"; a blank region drops the comma, a
        // null age drops the number, and with neither the result is empty.
        String regionName = providerUser.getRegionProviderUser();
        SpannableStringBuilder info = new SpannableStringBuilder("");
        if (StringUtils.isNotBlank(regionName)) {
            info.append(regionName).append("，");
        }
        if (providerUser.getAgeProviderUser() != null) {
            info.append("" + providerUser.getAgeProviderUser());
        }
        return info;
    }

    /**
     * 挂断动画播放结束后的处理
     */
    private final SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onPause() {
        }

        @Override
        public void onFinished() {
            // With invitationFlag set, the activity finishes straight away; otherwise the type
            // stored by showHandUp picks the end icon and then the exit page.
            if (viewModel.invitationFlag) { //直接结束  不用弹窗
                closeActivity();
            } else {
                // The tag is always set in showHandUp before any animation starts, so the unboxing
                // cast has a value.
                int type = (int) binding.onlineCountText.getTag();
                binding.cameraButton.setVisibility(View.VISIBLE);
                if (type == 1) {
                    //用户挂断
                    binding.cameraButton.setImageResource(R.mipmap.btn_socket_finish);
                } else {
                    binding.cameraButton.setImageResource(R.mipmap.ic_call_error);
                }
                handleDestroyStrategy(type);
            }
        }

        @Override
        public void onRepeat() {
        }

        @Override
        public void onStep(int i, double v) {
        }
    };

    /**
     * 用翻译后的消息替换列表中 uuid 相同的对方消息
     */
    private void updateMessage(IMMessage message) {
        // Skips null, outgoing and blank-uuid entries, replaces the first incoming message whose
        // uuid matches at the same index, and stops there.
        for (int i = 0; i < msgAdapter.getData().size(); i++) {
            IMMessage oldMessage = (IMMessage) msgAdapter.getData().get(i);
            if (EmptyChecks.isEmpty(oldMessage)) {
                continue;
            }
            //消息方向自己的不处理
            if (oldMessage.getDirect() == MsgDirectionEnum.Out) {
                continue;
            }
            //uuid为空不处理
            if (StringUtils.isBlank(oldMessage.getUuid())) {
                continue;
            }
            //uuid找的到 就写入
            if (message.getUuid().equals(oldMessage.getUuid())) {
                msgAdapter.removeAt(i);
                msgAdapter.addData(i, message);
                binding.messageList.scrollToPosition(i - 1);
                break;
            }
        }
    }

    private void initRtc() {
        // The engine, video source, encoder config, video and listener are set up before
        // joinChannel, so the join callbacks reach this activity.
        RtcManager.getInstance().initRtcEngine();
        RtcManager.getInstance().getRtcEngine().setVideoSource(new CameraVideoSource());
        RtcManager.getInstance().setVideoEncoderConfig();
        RtcManager.getInstance().enableVideo();
        RtcManager.getInstance().addEventListener(this);
        joinChannel();
    }

    private void joinChannel() {
        onEvent("B00000");
        // The channel name, token and uid all come from the launch data; a join that never
        // succeeds is caught by joinTimeoutTask.
        RtcManager.getInstance().joinRoom(channelData.getRtcChannelName(), channelData.getRtcToken(), channelData.getRtcUid());
    }

    private void initCameraHelper() {
        cameraHelper.setPreviewContainer(binding.giftContainer);
        cameraHelper.setContainer(binding.relativeContainer);
        // Starts the local preview in the containers set on the lines above.
        cameraHelper.showLocalPreview(this);
    }

    private void initGiftPanel() {
        giftPanel.setGiftView(binding.effectAnimView);
        giftPanel.setListener(new GiftAnimationPlayer.GiftListener() {
            @Override
            public void onGiftShow(GiftModel item) {
                // An empty selection only shows a hint; a real gift is sent through the ViewModel,
                // and each finished animation reloads the balance.
                if (EmptyChecks.isEmpty(item)) {
                    showToast(getString(R.string.gift_choose_gift));
                } else {
                    viewModel.sendGift(item);
                }
            }

            @Override
            public void onGiftFinished() {
                viewModel.loadBalance();
            }
        });
    }

    /**
     * 初始化用户窗口
     */
    private void initEffects() {
        // The right panel stays hidden until showRemoteVideo runs on the first remote frame; the
        // big video shown here is removed at that point, and bindUserInfo passes it the peer's
        // avatar URL.
        binding.rightPanel.setVisibility(View.GONE);
        cameraHelper.showBigVideo(this);
    }


    private void applyLayoutMode() {
        // When the keyboard is shown, the divider takes the keyboard's height, the list shrinks to
        // 200dp and the input text turns dark; when hidden, the divider goes back to 30dp, the
        // list to 300dp and the text to white.
        SoftKeyboardWatcher.attach(this, new SoftKeyboardWatcher.SoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight);
                binding.dividerView.setLayoutParams(params);
                binding.bottomBar.setBackgroundResource(R.drawable.translation_menu_boxbg);
                binding.topBar.setBackgroundResource(R.drawable.translation_boxbg);
                binding.messageInput.setTextColor(getResources().getColor(R.color.black_trans90));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxWithContext(AllInRoomActivity.this, 200f));
                binding.messageList.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxWithContext(AllInRoomActivity.this, 30f));
                binding.dividerView.setLayoutParams(params);
                binding.bottomBar.setBackgroundResource(R.drawable.translation_bg);
                binding.topBar.setBackgroundResource(R.drawable.translation_menu_boxbg);
                binding.messageInput.setTextColor(getResources().getColor(R.color.white));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxWithContext(AllInRoomActivity.this, 300f));
                binding.messageList.setLayoutParams(layoutParams);
            }
        });
    }


    private void showRemoteVideo() {
        binding.rightPanel.setVisibility(View.VISIBLE);
    }


    private void startTimer() {
        // Using elapsedRealtime as the base makes the chronometer start at 00:00 now; cancelTimers
        // stops it.
        binding.callTimer.setBase(SystemClock.elapsedRealtime());
        binding.callTimer.start();
    }

    private void stopTimer() {
        binding.callTimer.stop();
    }

    private void openSearchPage() {
        SearchActivity.launch(this, "");
    }

    private void openSearchAndFinish() {
        // Unlike openSearchPage, this passes the peer id and finishes the activity itself.
        SearchActivity.launch(this, channelData.getToUserId());
        finish();
    }

    private void openPostCallPage(boolean isFromCall) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String peerId = channelData.getToUserId();
        // Trigger events are sent before the balance page opens, using the same peer id and page
        // source.
        viewModel.dispatchTriggerEvents(peerId, channelData.getPageSource());
        WindowLauncher.openInsufficientBalancePage(this, channelData.getPageSource(), peerId, "P00006", isFromCall);
    }

    private void openProfilePage() {
        WindowLauncher.openEvaluatePage(this, channelData.getId());
    }

    private void handleDestroyStrategy(int reason) {   //呼叫结束时候；
        // With "topUp", a non-VIP user gets the pay page and a VIP the post-call page, and the
        // activity is not finished here. Otherwise type 2 opens search and any other type opens
        // the evaluation page, and both finish.
        if ("topUp".equals(channelData.getDestroyStrategy())) {
            if (!LoginSession.getInstance().isVip()) {
                openPayPage(true);
            } else {
                openPostCallPage(true);
            }
        } else {
            if (2 == channelData.getTo1V1Type()) {
                openSearchPage();
                closeActivity();
            } else {
                openProfilePage();
                this.closeActivity();
            }
        }
    }

    @Override
       public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only the translation view id is registered for child clicks in onInitView; the message at
        // that position is handed to the ViewModel for translation.
        IMMessage entity = (IMMessage) adapter.getData().get(position);
        if (view.getId() == R.id.item_chat_translation) {
             viewModel.translateOutgoingMessage(entity);
        }
    }

    private void bindUserInfo(ProviderUserModel providerUser) {
        ImageLoader.displayImage(binding.emojiButton, providerUser.getFaceBasicUser(), ImageOptions.getDefaultOptions());
        if (msgAdapter != null) {
            msgAdapter.setAvatarUrl(providerUser.getFaceBasicUser());
        }
        binding.nameText.setText(StringUtils.truncate(providerUser.getNickNameBasicUser(), 16));
        cameraHelper.setBigVideoUrl(providerUser.getFaceBasicUser());
        // A follow flag of 1 hides the follow button; the nickname is cut to 16 characters.
        boolean isFollowed = providerUser.getFollowProviderUser().intValue() == 1;
        binding.followButton.setVisibility(isFollowed ? View.GONE : View.VISIBLE);
        SpannableStringBuilder userInfo = getUserInfo(providerUser);
        binding.countText.setText(userInfo);
    }

    /**
     * Real click handling, reached only after the repeat-click check. The mic button hangs up
     * through closeRoom(0); back hides the keyboard and resets the gift animation 100 ms later;
     * the send button sends the trimmed input and ignores blank text; the close button opens
     * translation settings.
     */
    public static final void onClick_aroundBody0(AllInRoomActivity activity, View view, JoinPoint joinPoint) {
        if (view == activity.binding.micButton) {
            activity.onEvent("E00021");                               //挂断点击量
            activity.closeRoom(0);
        } else if (view == activity.binding.followButton) {                    //添加关注
            activity.onEvent("E00026");                               //关注点击量
            activity.viewModel.followUser(activity.channelData.getToUserId());                        //关注
        } else if (view == activity.binding.backButton) {
            activity.onEvent("E00023");                               //收起点击量
            ResourceUtils.hideSoftKeyboard(activity);
            activity.handler.postDelayed(new ViewModelRunnable(activity), 100);
        } else if (view == activity.binding.moreButton) {
            activity.trackClick("E00027", activity.channelData.getToUserId());
            String message = activity.binding.messageInput.getText().toString().trim();
            if (StringUtils.isBlank(message)) {
                return;
            }
            activity.viewModel.sendTextMessage(message);
        } else if (view == activity.binding.closeButton) {
            activity.onEvent("E00335");
            activity.viewModel.openTranslateSettings(activity, activity.channelData.getToUserId());
        } else if (view == activity.binding.giftButton) {
            // Opens the gift panel and reloads the balance it shows.
            activity.giftPanel.showPanel();
            activity.viewModel.loadBalance();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the send button disabled while the input is blank, which matches the blank check
        // in the click handler.
        boolean isEmpty = StringUtils.isBlank(s.toString());
        if (isEmpty) {
            binding.moreButton.setEnabled(false);
        } else {
            binding.moreButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }



    /**
     * Filled lazily on the first click by reflection and then reused, so getDeclaredMethod runs
     * once.
     */
    private static Annotation clickAnnotation;
    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * Builds, once in the static initializer, the static join point that describes onClick(View)
     * execution; each click wraps it with the current instance and view.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AllInRoomActivity.java", AllInRoomActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obmenex.live.workshop.roomchat.AllInRoomActivity", "android.view.View", "v", "", "void"), 683);
    }

    static{
                initJoinPoints();

        }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(AllInRoomActivity.joinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) clickJoinPoint;

            Annotation annotation = AllInRoomActivity.clickAnnotation;
            if (annotation == null) {
                annotation = AllInRoomActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                AllInRoomActivity.clickAnnotation = annotation;
            }

            onClick_aroundBody1(this, view, clickJoinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 同一方法在 SingleClick 设定的间隔内重复点击时忽略
    public static final void onClick_aroundBody1(AllInRoomActivity activity, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder(className + "." + methodName);
        builder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                builder.append(arg);
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }
        String method = builder.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - SingleClickAspect.getLastClickTime(aspect) < singleClick.value() && method.equals(SingleClickAspect.getLastMethod(aspect))) {
            Logger2.logWarning(SingleClickAspect.getTag(), "SingleClick");
            Logger2.logWarning(SingleClickAspect.getTag(), String.format("%s quick click：%s", Long.valueOf(singleClick.value()), method));
            return;
        }
        SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
        SingleClickAspect.setLastMethod(aspect, method);
        onClick_aroundBody0(activity, view, proceedingJoinPoint);
    }

    /**
     * The unchecked generic cast is erased, so checked throwables pass through onClick without
     * being wrapped or declared; the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th; // 强制转换为指定泛型类型
 }
}
