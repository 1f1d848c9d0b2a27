/*
 * Runs the random-match entry screen: it shows the user's own avatar, fades up to four other
 * avatars in and out of a container, keeps the match-card and queue text current, and starts a
 * match once camera and microphone permission are granted. Data comes from RandomFViewModel
 * through LiveData observers registered in onInitData, and each observer hands its value to one
 * private handler. A single main-thread Handler drives two timed loops: a queue refresh every ten
 * seconds, and four independent avatar slots. Both loops exist only between onResume
 * (scheduleTasks) and onPause (cancelTasks). The match button checks VIP status and the card
 * balance in matchModel before asking for permissions, and a granted request calls loadMatchState,
 * whose answer opens the matching page.
 */
package com.obmenex.live.workshop.matchperson;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.obmenex.live.basebean.MatchModel;
import com.obmenex.live.basebean.MatchQueueModel;
import com.obmenex.live.basebean.MatchStateModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.ActivityRandomHomeBinding;
import com.obmenex.live.uiviewmodel.RandomFViewModel;
import com.obmenex.live.workshop.matchperson.ui.RandomAvatarView;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.model.ChangePageData;
import com.velronor.calories.model.ErrorItem;
import com.netease.nim.uikit.R;

import app.aspect.SingleClick;
import app.common.EmptyChecks;
import app.common.StringUtils;
import app.common.UrlUtils;
import app.dialog.ConfirmDialog;
import app.events.EventBus;
import app.strings.StringFormatter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import ui.ImageLoader;
import ui.StatusBarUtils;
import app.view.WindowLauncher;
import app.call.InitManager;
import app.call.LoginSession;
import route.RouteUtils;

import java.util.List;
import java.util.Random;

/**
 * 随机匹配入口页：滚动显示头像，发起匹配
 */
public class MatchHostUserActivity extends BaseActivity<ActivityRandomHomeBinding, RandomFViewModel> implements View.OnClickListener {

    /**
     * Re-posts itself every 10 seconds through retryMatch; it is null outside the resumed period.
     */
    private Runnable refreshTask;
    /**
     * One self-repeating task per avatar slot 0 to 3, rebuilt in scheduleTasks and nulled in
     * cancelTasks.
     */
    private Runnable faceZeroTask;
    private Runnable faceOneTask;
    private Runnable faceTwoTask;
    private Runnable faceThreeTask;

    /**
     * Current fade animator per slot, kept so that a new avatar in the same slot can cancel the
     * one still fading.
     */
    private ObjectAnimator zeroAniamtor;
    private ObjectAnimator oneAniamtor;
    private ObjectAnimator twoAniamtor;
    private ObjectAnimator threeAniamtor;

    /**
     * Created in onInitView and shared by every posted task, so that removeCallbacks in
     * cancelTasks finds them on the same queue.
     */
    private Handler handler;
    /**
     * Last non-empty MatchModel from the view model; it stays null until loadMatch answers, and
     * onClick treats null as leave to try matching.
     */
    private MatchModel matchModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MatchHostUserActivity.class));
    }

    @Override
    public RandomFViewModel createViewModel() {
        // Obtained through the app-wide factory, so the observers below and the load calls all
        // share one view model instance for this activity.
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(RandomFViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_random_home;
    }

    @Override
    public int getBindingVariableId() {
        return 3;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtils.applyTransparent(this, null);
    }

    @Override
    public void onInitView() {
        // Must exist before onResume, because scheduleTasks posts on it.
        handler = new Handler();
        binding.avatarImage.setOnClickListener(this);
        binding.matchButton.setOnClickListener(this);

        /** 加载头像 */
        ImageLoader.loadAvatar(binding.roundAvatar, LoginSession.getInstance().getUser().getFaceUser());

        /** 显示匹配提示 */
        showHintView();

        /** 加载face列表 */
        viewModel.loadFaces();

    }

    @Override
    public void onInitData() {
        /** face列表监听 */
        viewModel.faces.observe(this, faces -> {
            // Faces can arrive after onResume has already run scheduleTasks; this call starts the
            // slot loops once the list lands.
            scheduleFaceTasks(faces);
        });

        /** 匹配监听 */
        viewModel.matchState.observe(this, matchState -> {
            // Delivers the result of loadMatchState, which is requested only after both
            // permissions are granted.
            handleMatchState(matchState);
        });

        /** 监听获取匹配信息 */
        viewModel.match.observe(this, match -> {
            // Refreshes the card balance that onClick checks and that the card row displays.
            updateMatchModel(match);
        });

        /** 监听匹配队列 */
        viewModel.matchQueue.observe(this, matchQueue -> {
            // Fires after each ten-second loadMatchQueue call made by retryMatch.
            showQueueCount(matchQueue);
        });

        /** 监听匹配次数 */
        viewModel.count.observe(this, count -> {
            handleMatchStatus(count);
        });

        /** 错误回调 */
        viewModel.error.observe(this, errorItem -> {
            handleError(errorItem);
        });
    }

    public void startMatch() {

    }

    @Override
    public void onResume() {
        super.onResume();
        trackLoad("P00004");
        // Reloaded on every resume, so the balance shown and checked in onClick is fresh each time
        // the page comes back to the front.
        viewModel.loadMatch();
        scheduleTasks();
    }

    @Override
    public void onPause() {
        super.onPause();
        trackForward("P00004");
        // Stops both loops, so no avatar or queue request runs while the page is hidden.
        cancelTasks();
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        // Decision order: no match info yet, or a VIP user, goes straight to permissions;
        // otherwise a card count above zero is required, and without one the VIP page opens
        // instead.
        if(v == binding.matchButton) {
            onEvent("E00017");
            if(EmptyChecks.isEmpty(matchModel)) {
                requestCameraPermission();
                return;
            }
            if(LoginSession.getInstance().isVip()) {
                requestCameraPermission();              // VIP用户 直接匹配
            } else {
                if(EmptyChecks.isNotEmpty(matchModel.getCardsMatch()) && matchModel.getCardsMatch() > 0) {
                    requestCameraPermission();          // 非VIP用户 有匹配卡先弹出权限提示
                } else {
                    WindowLauncher.openVipPage(this, "P00004", true);
                }
            }
        } else if(v == binding.avatarImage) {
            this.finish();
        }

    }

    public void scheduleTasks() {
        // The first run is immediate; retryMatch then reschedules itself every 10 seconds.
        refreshTask = () -> retryMatch();
        handler.post(refreshTask);

        // The four face tasks exist only between this call in onResume and cancelTasks in onPause.
        // scheduleFaceTasks posts them when the faces arrive, or here if they are already loaded.
        faceZeroTask = () -> startFaceZeroAnimation();
        faceOneTask = () -> startFaceOneAnimation();
        faceTwoTask = () -> startFaceTwoAnimation();
        faceThreeTask = () -> startFaceThreeAnimation();
        // Covers faces that loaded before this resume; on an empty or null list nothing is posted
        // here, and the faces observer starts the loops later.
        scheduleFaceTasks(viewModel.faces.getValue());
    }


    private void handleMatchStatus(Integer count) {
        // 0 shows the hint at once and -1 shows it after 1.5 s; any other count leaves the view as
        // it is.
        if (count==0) {
            showHintView();
        }else if (count==-1){
            new Handler().postDelayed(()->{
                showHintView();
            }, 1500);
        }

    }


    /**
     * @Description 清除任务
     */
    public void cancelTasks() {
        // Removal matches the exact Runnable instances that were posted, which is why the fields
        // are nulled only after this.
        handler.removeCallbacks(refreshTask);

        handler.removeCallbacks(faceZeroTask);
        handler.removeCallbacks(faceOneTask);
        handler.removeCallbacks(faceTwoTask);
        handler.removeCallbacks(faceThreeTask);

        // Nulled so that the next scheduleTasks builds fresh tasks.
        refreshTask = null;

        faceZeroTask = null;
        faceOneTask = null;
        faceTwoTask = null;
        faceThreeTask = null;
    }


    private void scheduleFaceTasks(List<?> faces) {
        // With no faces, no slot has anything to show, so nothing is posted.
        if (EmptyChecks.isEmpty(faces)) {
            return;
        }
        // Slot 0 starts now, and slots 1, 2 and 3 start after random delays of 2000–3999,
        // 3000–4999 and 4000–5999 ms, because nextInt(2000) returns 0 to 1999; for example, a draw
        // of 500 starts slot 2 at 3500 ms.
        handler.post(faceZeroTask);
        handler.postDelayed(faceOneTask, new Random().nextInt(2000) + 2000);
        handler.postDelayed(faceTwoTask, new Random().nextInt(2000) + 3000);
        handler.postDelayed(faceThreeTask, new Random().nextInt(2000) + 4000);
    }

    private void startFaceZeroAnimation() {
        // Slots read fixed indexes 0 to 3; a slot without a face (fewer faces, or none yet) does
        // nothing.
        if (EmptyChecks.isEmpty(EmptyChecks.getOrNull(viewModel.faces.getValue(), 0))) {
            return;
        }
        // The random 0–3 value is passed to RandomAvatarView as this avatar's offset.
        showZeroAvatar(viewModel.faces.getValue().get(0).getDictValueRandomFace(), new Random().nextInt(4));
    }

    private void startFaceOneAnimation() {
        if (EmptyChecks.isEmpty(EmptyChecks.getOrNull(viewModel.faces.getValue(), 1))) {
            return;
        }
        showOneAvatar(viewModel.faces.getValue().get(1).getDictValueRandomFace(), new Random().nextInt(4));
    }

    private void startFaceTwoAnimation() {
        if (EmptyChecks.isEmpty(EmptyChecks.getOrNull(viewModel.faces.getValue(), 2))) {
            return;
        }
        showTwoAvatar(viewModel.faces.getValue().get(2).getDictValueRandomFace(), new Random().nextInt(4));
    }

    private void startFaceThreeAnimation() {
        if (EmptyChecks.isEmpty(EmptyChecks.getOrNull(viewModel.faces.getValue(), 3))) {
            return;
        }
        showThreeAvatar(viewModel.faces.getValue().get(3).getDictValueRandomFace(), new Random().nextInt(4));
    }

    /**
     * @param url    头像url
     * @param offset 偏移位置
     * @Description 显示头像
     */
    public void showZeroAvatar(String url, int offset) {
        // The task may fire late, so nothing is animated into a page that is closing.
        if (isFinishing() || isDestroyed()) {return;}
        // An empty url ends this slot's loop, because the next post happens only in the end
        // listener below.
        if (StringUtils.isEmpty(url)) {return;}
        RandomAvatarView avatarView = new RandomAvatarView(this, url, offset);
        // Each showing adds a new view, and the end listener removes it again.
        binding.frameContainer.addView(avatarView);

        // Cancelling a running animator fires its end listener, which removes that older view from
        // the container.
        if (zeroAniamtor != null) {
            zeroAniamtor.cancel();
        }
        // Alpha goes 0 to 1 to 0 over 2 s, fading in for about the first second and out for about
        // the second.
        zeroAniamtor = ObjectAnimator.ofFloat(avatarView, "alpha", 0, 1, 0);
        zeroAniamtor.setDuration(2000);
        zeroAniamtor.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.frameContainer.removeView(avatarView);
                // Self-scheduling loop: the next avatar in this slot appears 1000–2999 ms after
                // this one ends.
                handler.postDelayed(faceZeroTask, new Random().nextInt(2000) + 1000);
            }
        });
        zeroAniamtor.start();
    }

    /**
     * @param url    头像url
     * @param offset 偏移位置
     * @Description 显示头像
     */
    public void showOneAvatar(String url, int offset) {
        if (isFinishing() || isDestroyed()) {return;}
        if (StringUtils.isEmpty(url)) {return;}
        RandomAvatarView avatarView = new RandomAvatarView(this, url, offset);
        binding.frameContainer.addView(avatarView);

        if (oneAniamtor != null) {
            oneAniamtor.cancel();
        }
        oneAniamtor = ObjectAnimator.ofFloat(avatarView, "alpha", 0, 1, 0);
        // Slots 1 to 3 fade over 1.5 s, shorter than the 2 s of slot 0.
        oneAniamtor.setDuration(1500);
        oneAniamtor.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.frameContainer.removeView(avatarView);
                // This repost keeps slot 1 cycling until cancelTasks removes the task.
                handler.postDelayed(faceOneTask, new Random().nextInt(2000) + 1000);
            }
        });
        oneAniamtor.start();
    }

    /**
     * @param url    头像url
     * @param offset 偏移位置
     * @Description 显示头像
     */
    public void showTwoAvatar(String url, int offset) {
        if (isFinishing() || isDestroyed()) {return;}
        if (StringUtils.isEmpty(url)) {return;}
        RandomAvatarView avatarView = new RandomAvatarView(this, url, offset);
        binding.frameContainer.addView(avatarView);

        if (twoAniamtor != null) {
            twoAniamtor.cancel();
        }
        twoAniamtor = ObjectAnimator.ofFloat(avatarView, "alpha", 0, 1, 0);
        twoAniamtor.setDuration(1500);
        twoAniamtor.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.frameContainer.removeView(avatarView);
                // This repost keeps slot 2 cycling in the same way.
                handler.postDelayed(faceTwoTask, new Random().nextInt(2000) + 1000);
            }
        });
        twoAniamtor.start();
    }

    /**
     * @param url    头像url
     * @param offset 偏移位置
     * @Description 显示头像
     */
    public void showThreeAvatar(String url, int offset) {
        if (isFinishing() || isDestroyed()) {return;}
        if (StringUtils.isEmpty(url)) {return;}
        RandomAvatarView avatarView = new RandomAvatarView(this, url, offset);
        binding.frameContainer.addView(avatarView);

        if (threeAniamtor != null) {
            threeAniamtor.cancel();
        }
        threeAniamtor = ObjectAnimator.ofFloat(avatarView, "alpha", 0, 1, 0);
        threeAniamtor.setDuration(1500);
        threeAniamtor.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.frameContainer.removeView(avatarView);
                // This repost keeps slot 3 cycling in the same way.
                handler.postDelayed(faceThreeTask, new Random().nextInt(2000) + 1000);
            }
        });
        threeAniamtor.start();
    }


    /**
     * @Description 显示错误提示
     */
    private void handleError(ErrorItem error) {
        // Loading is dismissed first, because an error may answer the request started in
        // handlePermissionResult.
        dismissLoading();
        switch (error.getErrorCode()) {
            case 4001: // 匹配卡余额不足
                // The configured URL gets the full-transparent parameter appended before it is
                // routed.
                RouteUtils.open(MatchHostUserActivity.this, UrlUtils.appendFullTransParam(InitManager.getInstance().getInitModel().getInitConfigInit().getInsufficientMatchingCardsInitConfig()), null);
                break;
            case 4002: // 余额不足
                WindowLauncher.openFullScreenWindow(this, InitManager.getInstance().getInitModel().getInitConfigInit().getInsufficientBalanceInitConfig());
                break;
            case 4004: // 弹窗提示
                showErrorDialog(error.getErrorMessage());
                break;
            default:
                showToast(error.getErrorMessage());
                break;
        }
    }

    public void showErrorDialog(String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(message);
        // Confirming only posts the page-change event; this activity is not finished here.
        confirmDialog.setOnClickListener(() -> switchToFirstPage());
        confirmDialog.show();
    }

    /**
     * @Description 获取当前匹配信息
     */
    private void updateMatchModel(MatchModel match) {
        // Empty results are ignored, so matchModel keeps its previous value.
        if (EmptyChecks.isEmpty(match)) {
            return;
        }
        matchModel = match;
        // Zero or negative card counts hide the card row.
        if (match.getCardsMatch() <= 0) {
            binding.linearContainer.setVisibility(View.GONE);
        } else {
            binding.linearContainer.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text: 150 shows as 99+, while 42 shows as 42.
            if (match.getCardsMatch() > 99) {
                binding.titleText.setText(StringFormatter.format(getString(R.string.match_card), "99+"));
            } else {
                binding.titleText.setText(StringFormatter.format(getString(R.string.match_card), match.getCardsMatch()));
            }
            // The subtitle shares binding.subtitleText with showQueueCount, so whichever answer
            // arrives last sets the number shown.
            setSpannedText(binding.subtitleText, StringFormatter.format(getString(R.string.match_girl_people), match.getMatchNumberMatch()), "\\n");
        }
    }

    /**
     * @Description 显示队列人数
     */
    private void showQueueCount(MatchQueueModel queue) {
        if (EmptyChecks.isEmpty(queue)) {
            return;
        }
        // Overwrites the match-number subtitle from updateMatchModel with the live queue count
        // every ten seconds.
        setSpannedText(binding.subtitleText, StringFormatter.format(getString(R.string.match_girl_people), queue.getCountMatchQueue()), "\\n");
    }

    /**
     * @Description 开始匹配
     */
    @SuppressLint("CheckResult")
    public void requestCameraPermission() {
        // Both permissions are requested together, and RxPermissions emits a single true only when
        // every one is granted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)   //请求权限
                .subscribe(granted -> handlePermissionResult(granted));
    }

    private void handlePermissionResult(Boolean granted) {
        if (granted) { // 允许权限申请
            // The loading indicator stays up until handleMatchState or handleError dismisses it.
            showDefaultLoading();
            viewModel.loadMatchState();
        } else {   // 拒绝权限申请
            showToastRes(R.string.permission_please_enable);
        }
    }

    /**
     * @Description 显示匹配提示
     */
    public void showHintView() {
        binding.rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * @param tv         要设置文字的textView
     * @param text       显示的文字
     * @param spannedStr 分隔符，分隔符之前的文字放大显示
     * @Description 设置第一行文字大小放大
     */
    public void setSpannedText(TextView tv, String text, String spannedStr) {
        if (StringUtils.isNotEmpty(text)) {
            // split takes a regex, and \\n here matches a newline, so desc[0] is the first line;
            // with no newline, desc[0] is the whole text and all of it is enlarged.
            String[] desc = text.split(spannedStr);
            SpannableString spSpannableString = new SpannableString(text);
            // The first line is drawn at twice the size; for example, "12\npeople" enlarges
            // characters 0 to 2, the "12".
            spSpannableString.setSpan(new RelativeSizeSpan(2f), 0, desc[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spSpannableString);
        }
    }

    /**
     * @Description 发起匹配成功，跳转匹配页
     */
    private void handleMatchState(MatchStateModel matchState) {
        // Dismissed before the empty check, so the spinner from handlePermissionResult also closes
        // when no state comes back.
        dismissLoading();
        if (EmptyChecks.isEmpty(matchState)) {
            return;
        }
        // The id and type from the match state are handed to the matching page.
        MatchingHostUserActivity.launch(this, matchState.getIdMatchState(), matchState.getTypeMatchState());
    }

    /**
     * @Description 定时刷新匹配队列
     */
    private void retryMatch() {
        viewModel.loadMatchQueue();
        // Re-posting the same Runnable keeps the loop removable by cancelTasks.
        handler.postDelayed(refreshTask, 10000);
    }

    /**
     * @Description 回到首页
     */
    public static void switchToFirstPage() {
        // Static, so the dialog lambda needs no activity reference; the event carries page index
        // 0.
        EventBus.getInstance().post(new ChangePageData(0));
    }
}
