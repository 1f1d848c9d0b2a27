/*
 * Runs a timed host-matching search: it asks the view model for a match, then polls on the main
 * thread until a host answers or the retry budget runs out, and finally swaps the searching
 * animation for a result panel where the user can skip, call or leave. The view model's LiveData
 * callbacks set the shared flags searchResponded and hostFound. pollRunnable reads those flags
 * every searchDelaySeconds and either retries, succeeds or fails. Blurred host faces cycle in the
 * background, and each image load, whether it succeeds or fails, schedules the next switch two
 * seconds later. Both the poll and the image cycle re-post themselves, so cancelTimers must run
 * whenever the search ends.
 */
package com.obmenex.live.workshop.hostsearch;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.obmenex.live.R;
import com.obmenex.live.basebean.FaceUrlData;
import com.obmenex.live.basebean.MatchSearchData;
import com.obmenex.live.basebean.UserBalanceData;
import com.obmenex.live.basebean.chat.SearchUserData;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.SearchActivityBinding;
import com.obmenex.live.workshop.hostsearch.view.SearchResultView;
import com.obmenex.live.workshop.roomchat.AllInRoomActivity;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.model.AppStateModel;
import com.velronor.calories.model.ErrorItem;

import java.util.ArrayList;
import java.util.List;

import app.common.AppUtils;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.call.InitManager;
import app.call.CopyWritingManager;
import app.dialog2.CommonBusyDialog;
import app.view.WindowLauncher;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.rtc.RtcManager;

import thread.MainThreadRunner;

import ui.ImageLoader;
import ui.ResourceUtils;
import ui.StatusBarUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class SearchActivity extends BaseActivity<SearchActivityBinding, SearchViewModel> implements View.OnClickListener {
    public static final String TAG = SearchActivity.class.getSimpleName();

    /**
     * Static, so every instance shares it, and each initSearch overwrites it. It is at least 3,
     * and pollRunnable multiplies it by 1000 to get its retry delay in milliseconds.
     */
    public static int searchDelaySeconds;
    /**
     * Glide transformations applied to every background face: a blur with radius 25 on a bitmap
     * sampled down by 3, then a tint with the given color drawn over the blurred result.
     */
    public static final MultiTransformation backgroundOptions = new MultiTransformation<>(
            new BlurTransformation(25, 3),
            new ColorFilterTransformation(Color.parseColor("#4D241050"))
    );

    /**
     * faceUrls and imageViews are parallel lists: refreshImages builds one ImageView per URL, so
     * the same index addresses both.
     */
    public final List<FaceUrlData> faceUrls = new ArrayList<>();
    public final List<ImageView> imageViews = new ArrayList<>();

    /**
     * Created in onInitView, so stopSound checks it for null.
     */
    public AsyncPlayer audioPlayer;
    /**
     * Requests still allowed in the current round. initSearch spends one on the first request, and
     * each answer without a host spends another.
     */
    public int remainingSearchCount;
    public int currentImageIndex = 0;
    /**
     * Set by showUserResult and handleSearchError, and cleared before each new request.
     * pollRunnable waits while it is false.
     */
    public boolean searchResponded = false;
    public boolean hostFound = false;

    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * the view work below runs there. It only receives the two message codes posted by
     * pollRunnable.
     */
    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Success: the searching animation slides away and the result panel slides in.
                case 22222:
                    Logger2.logIfEnabled(TAG, "-->查询倒数第 " + remainingSearchCount + "次，展示主播信息");
                    slideOutResult();
                    showSearchingPanel();
                    break;
                // Failure after the retries are used up: the animation stops and a dialog whose
                // buttons close the screen appears.
                case 44444:
                    Logger2.logIfEnabled(TAG, "-->查询倒数第 " + remainingSearchCount + "次，提示未知错误");
                    binding.animView.stopAnimation();
                    showErrorDialog(getString(com.netease.nim.uikit.R.string.search_unknown_error));
                    break;
            }
        }
    };

    // Polls the search state until a host is found or the retries run out.
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.logIfEnabled(TAG, "-->search current host count：" + remainingSearchCount);
            // This check comes first, so once the budget is spent and no host is known, the search
            // fails even if the last answer has not arrived yet.
            if (remainingSearchCount <= 0 && !hostFound) {
                cancelTimers();
                handler.sendEmptyMessage(44444);
                return;
            } else if (searchResponded && hostFound) {
                Logger2.logIfEnabled(TAG, "-->search host success");
                cancelTimers();
                handler.sendEmptyMessage(22222);
                return;
            } else if (!searchResponded) {
                Logger2.logIfEnabled(TAG, "-->search interface not back, await 500 ml：" + remainingSearchCount);
                MainThreadRunner.postDelayed(500L, this);
                return;
            } else if (searchResponded && !hostFound) {
                remainingSearchCount--;
                Logger2.logIfEnabled(TAG, "-->search host again count：" + remainingSearchCount);
                setSearchResponded(false);
                viewModel.loadMatch();
            }
            // Reached only on the retry branch, because every other branch returns.
            MainThreadRunner.postDelayed(searchDelaySeconds * 1000L, this);
        }
    };

    /**
     * Each image load re-posts this after 2 s, so the faces keep cycling until cancelTimers
     * removes it.
     */
    public final Runnable imageSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            showNextImage();
        }
    };

    /**
     * Starts the screen with the given provider id as the "providerId" extra.
     */
    public static void launch(Context context, String providerId) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("providerId", providerId);
        context.startActivity(starter);
    }

    @Override
    public void initParams() {
        super.initParams();
        getIntent().getStringExtra("providerId");
    }

    @Override
    public SearchViewModel createViewModel() {
        // ViewModelProviders scopes the view model to this activity, so the same SearchViewModel
        // survives a configuration change.
        Application application = BaseApplication.getApplication();
        return ViewModelProviders.of(this, AppVMFactory.getInstance(application)).get(SearchViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.search_activity;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtils.applyStatusBar(this, null);
    }

    @Override
    public void onInitView() {
        // Local video is enabled while the screen is alive, and onDestroy disables it again.
        RtcManager.getInstance().setLocalVideoEnabled(true);
        audioPlayer = new AsyncPlayer(TAG);
        viewModel.loadUserBalance();
        initSearch();
        setupClickListeners();
    }

    @Override
    public void onInitData() {
        // Search chain: loadMatch fills matchLiveData, handleMatchResult looks up that provider,
        // and showUserResult marks the host as found for the next poll.
        viewModel.userBalanceLiveData.observe(this, this::showBalance);
        viewModel.faceUrlsLiveData.observe(this, this::updateHostList);
        viewModel.matchLiveData.observe(this, this::handleMatchResult);
        viewModel.searchUserLiveData.observe(this, this::showUserResult);
        viewModel.rtcChannelLiveData.observe(this, this::handleInviteFlag);
        viewModel.nextMatchSucceeded.observe(this, this::onRetrySearch);
        viewModel.errorLiveData.observe(this, this::handleSearchError);
        // observeForever is not bound to this activity's lifecycle, unlike the observers above.
        viewModel.appStateLiveData.observeForever(this::handleAppState);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.imageView) {
            onEvent("E1403001");
            finish();
        } else if (view == binding.textView) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trackForward("P1403000");
        binding.resultView.releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackLoad("P1403000");
        binding.resultView.resumePlayer();
    }

    @Override
    public void onDestroy() {
        Logger2.logWarning(TAG, "-->onDestroy");
        stopSound();
        // Timers are cancelled here so that a pending poll or image switch does not run after
        // destruction.
        RtcManager.getInstance().setLocalVideoEnabled(false);
        cancelTimers();
        binding.resultView.pausePlayer();
        super.onDestroy();
    }

    private void showBalance(UserBalanceData bean) {
        binding.textView.setText(bean.getBalance());
    }

    /**
     * The list is replaced, not appended to, before the image views are rebuilt from it.
     */
    private void updateHostList(List<FaceUrlData> list) {
        faceUrls.clear();
        faceUrls.addAll(list);
        refreshImages();
    }

    private void handleMatchResult(MatchSearchData bean) {
        viewModel.searchUser(bean.getProviderId());
    }

    /**
     * Flag 0 opens the room screen and 1 opens the invite screen. Any other value is ignored and
     * the search screen stays open.
     */
    private void handleInviteFlag(RtcChannelData response) {
        switch (response.getSignalInviteFlag()) {
            case 0:
                openRoomChat(response);
                break;
            case 1:
                openInviteChat(response);
                break;
        }
    }

    /**
     * The Boolean result is not read: any emission starts a fresh round with a new budget.
     */
    private void onRetrySearch(Boolean success) {
        restartSearch();
    }

    private void handleSearchError(ErrorItem error) {
        // Counted as an answer without a host, so the next poll spends a retry or fails once the
        // budget is 0.
        setSearchResponded(true);
        setHostFound(false);
        Logger2.logIfEnabled(TAG, "-->errorCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMessage());
        binding.resultView.bindClicks();
        switch (error.getErrorCode()) {
            // The balance and VIP pages take the search's place (closeParentActivity=1): the search
            // stops and closes, so its next poll does not open the page again.
            case 4002:
                // The provider id comes from the host currently shown if there is one, otherwise
                // it is an empty string.
                SearchUserData user = viewModel.searchUserLiveData.getValue();
                if (EmptyChecks.isNotEmpty(user)) {
                    WindowLauncher.openInsufficientBalancePage(this, "P00033", user.getProviderId(), "P00033", true);
                } else {
                    WindowLauncher.openInsufficientBalancePage(this, "P00033", "", "P00033", true);
                }
                cancelTimers();
                finish();
                break;
            case 4009:
                WindowLauncher.openVipPage(this, "P00033", true);
                cancelTimers();
                finish();
                break;
            case 4016:
                break;
            // Codes not listed in handleErrorCode show nothing, and polling continues.
            default:
                handleErrorCode(error.getErrorCode());
                break;
        }
    }

    /**
     * State 1, logged as background, closes the screen. Any other value only logs.
     */
    private void handleAppState(AppStateModel state) {
        if (state.getAppState() == 1) {
            Logger2.logIfEnabled(TAG, "-->App is in the background");
            finish();
        } else {
            Logger2.logIfEnabled(TAG, "-->App is in the foreground");
        }
    }

    /**
     * Skip, call and finish on the result panel are routed through SearchResultView's callback.
     */
    public final void setupClickListeners() {
        binding.imageView.setOnClickListener(this);
        binding.textView.setOnClickListener(this);
        binding.resultView.setCallback(new SearchResultView.SearchCallback() {
            @Override
            public void onFinish() {
                onEvent("E1403005");
                finish();
            }

            @Override
            public void onSkip() {
                onEvent("E1403002");
                // Next host. Timers stop before nextMatch so the old poll does not run alongside
                // the search that nextMatchSucceeded restarts.
                cancelTimers();
                viewModel.nextMatch();
            }

            @Override
            public void onChat() {
                onEvent("E1403003");
                // Call the host found.
                viewModel.sendInvite();
            }
        });
    }

    /**
     * Marks the page source and a 1v1 type of 2 on the response, opens the room, and closes the
     * search.
     */
    public final void openRoomChat(RtcChannelData response) {
        response.setPageSource("P1403000");
        response.setTo1V1Type(2);
        AllInRoomActivity.start(this, response);
        finish();
    }

    public final void openInviteChat(RtcChannelData response) {
        response.setPageSource("P1403000");
        SearchUserData data = viewModel.searchUserLiveData.getValue();
        // The invite names the found host's provider id and is tagged "match". It reads the host
        // from searchUserLiveData, so it relies on showUserResult having run.
        GoInviteData inviteData = new GoInviteData(data.getProviderId(), "match", response);
        CallInviteActivity.launch(this, inviteData);
        finish();
    }

    public final void initSearch() {
        final int initMaxCount = InitManager.getInstance().getInitModel().getInitConfigInit().getRtcRecommendFailCountInitConfig();
        // Both limits are raised to a floor, for example a configured count of 3 becomes 5 and a
        // configured count of 8 stays 8.
        remainingSearchCount = Math.max(initMaxCount, 5);
        Logger2.logIfEnabled(TAG, "-->search max count：" + remainingSearchCount);

        final int initDelay = InitManager.getInstance().getInitModel().getInitConfigInit().getRtcRecommendCountdownInitConfig();
        // Delays below 3 seconds become 3, for example a configured 1 waits 3 seconds between
        // polls.
        searchDelaySeconds = Math.max(initDelay, 3);
        Logger2.logIfEnabled(TAG, "-->search delay time：" + searchDelaySeconds);

        viewModel.reset();
        // A new round has found nobody yet and has no answer yet.
        setSearchResponded(false);
        setHostFound(false);
        slideInResult();
        // The first request below spends one unit of the budget.
        remainingSearchCount--;
        viewModel.loadMatch();
        // The first poll runs only after a full delay, which gives the first request time to
        // answer.
        MainThreadRunner.postDelayed(searchDelaySeconds * 1000L, pollRunnable);
    }

    /**
     * Hides the result panel, then starts a full new round, which resets the budget, the flags and
     * the view model.
     */
    public final void restartSearch() {
        hideSearching();
        initSearch();
    }

    /**
     * Marks an answer with a host, so the next poll stops the timers and shows the result panel.
     * The panel is bound with both the match and the user data.
     */
    public final void showUserResult(SearchUserData data) {
        setSearchResponded(true);
        setHostFound(true);
        MatchSearchData searchData = viewModel.matchLiveData.getValue();
        binding.resultView.bindData(searchData, data);
    }

    /**
     * 1000 and 1001 show the unknown-error text, 1002, 1003 and 1005 show the network-error text,
     * and other codes do nothing.
     */
    public final void handleErrorCode(int errorCode) {
        switch (errorCode) {
            case 1000:
            case 1001:
                showErrorDialog(getString(com.netease.nim.uikit.R.string.search_unknown_error));
                break;
            case 1002:
            case 1003:
            case 1005:
                showErrorDialog(ResourceUtils.getString(com.netease.nim.uikit.R.string.search_network_error));
                break;
        }
    }

    /**
     * Only removes the two self-re-posting runnables from MainThreadRunner. Messages and the
     * delayed sound start on handler are not affected.
     */
    public final void cancelTimers() {
        MainThreadRunner.removeCallbacks(imageSwitchRunnable);
        MainThreadRunner.removeCallbacks(pollRunnable);
    }

    public final void setSearchResponded(boolean hasResponse) {
        this.searchResponded = hasResponse;
    }

    public void setHostFound(boolean hasHost) {
        this.hostFound = hasHost;
    }

    public final void slideInResult() {
        // The Y offset moves from one full view height below (1) to its laid-out place (0),
        // relative to the view's own size, over 500 ms.
        TranslateAnimation slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideAnimation.setDuration(500);
        slideAnimation.setRepeatCount(0);
        // Without fill-after, the view returns to its layout position when the animation ends, so
        // the listener's visibility setting decides what stays on screen.
        slideAnimation.setFillAfter(false);

        binding.animView.setAnimation(slideAnimation);
        binding.animView.setMessage(CopyWritingManager.getInstance().getMatchTip());

        VisibilityAnimationListener animationListener = new VisibilityAnimationListener(binding.animView, 1, true);
        slideAnimation.setAnimationListener(animationListener);
        // The looping search sound starts 250 ms after the slide-in is set up.
        handler.postDelayed(this::playSearchSound, 250L);
    }

    /**
     * Reverse of slideInResult: stops the looping sound, slides the animation view down by its own
     * height, and sets it to GONE when the slide ends.
     */
    public final void slideOutResult() {
        stopSound();
        TranslateAnimation slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        slideAnimation.setDuration(500);
        slideAnimation.setRepeatCount(0);
        slideAnimation.setFillAfter(false);

        binding.animView.setAnimation(slideAnimation);

        VisibilityAnimationListener animationListener = new VisibilityAnimationListener(binding.animView, 1, false);
        slideAnimation.setAnimationListener(animationListener);
    }

    /**
     * Slides the result panel up from one full height below, fills it with the user info, and
     * leaves it VISIBLE when the slide ends.
     */
    public final void slideInSearching() {
        TranslateAnimation slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideAnimation.setDuration(500);
        slideAnimation.setRepeatCount(0);
        slideAnimation.setFillAfter(false);

        binding.resultView.setAnimation(slideAnimation);
        binding.resultView.showUserInfo();

        VisibilityAnimationListener animationListener = new VisibilityAnimationListener(binding.resultView, 2, true);
        slideAnimation.setAnimationListener(animationListener);
    }

    /**
     * Slides the result panel down out of view and sets it to GONE when the slide ends.
     */
    public final void slideOutSearching() {
        TranslateAnimation slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        slideAnimation.setDuration(500);
        slideAnimation.setRepeatCount(0);
        slideAnimation.setFillAfter(false);

        binding.resultView.setAnimation(slideAnimation);

        VisibilityAnimationListener animationListener = new VisibilityAnimationListener(binding.resultView, 2, false);
        slideAnimation.setAnimationListener(animationListener);
    }

    public final void hideSearching() {
        binding.resultView.resetView();
        slideOutSearching();
    }

    /**
     * Plays the start sound once, not looping, then slides the result panel in.
     */
    public final void showSearchingPanel() {
        playSound(R.raw.total_call_start, false);
        slideInSearching();
        // Made visible right away so the slide-in can be seen. The listener keeps it VISIBLE
        // afterwards.
        binding.resultView.setVisibility(View.VISIBLE);
    }

    /**
     * Stops early when the activity is finishing or destroyed, so no views are created for a
     * closing screen.
     */
    public final void refreshImages() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        imageViews.clear();
        Logger2.logIfEnabled(TAG, "-->data image size:" + faceUrls.size());
        for (int index = 0; index < faceUrls.size(); index++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // -1 is MATCH_PARENT for both width and height, so each face fills the container.
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            imageView.setLayoutParams(params);
            imageViews.add(imageView);
            Logger2.logIfEnabled(TAG, "-->url:" + faceUrls.get(index).getFaceUrl());
        }
        // The carousel restarts at the first face. With an empty list, nothing is added and no
        // image cycle is started.
        currentImageIndex = 0;
        if (imageViews.isEmpty()) {
            return;
        }
        ImageView current = imageViews.get(0);
        binding.container.addView(current);
        Logger2.logIfEnabled(TAG, "-->init add img after size：" + binding.container.getChildCount());
        loadBackgroundImage(current, faceUrls.get(currentImageIndex).getFaceUrl());
    }

    /**
     * Loads the URL into the target with the blur and tint. Whether the load succeeds or fails,
     * the next switch is queued 2 s later, so one bad URL does not stop the carousel.
     */
    public final void loadBackgroundImage(ImageView target, String url) {
        RequestOptions options = RequestOptions.bitmapTransform(backgroundOptions);
        ImageLoader.load(this, url, options, new ImageViewTarget<Drawable>(target) {
            @Override
            public void setResource(@Nullable Drawable placeholder) {
                Logger2.logWarning(TAG, "-->glideBackgroundImg setResource");
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // super does not set the image, because setResource only logs. The drawable is set
                // explicitly on the next line and then faded in.
                super.onResourceReady(resource, transition);
                target.setImageDrawable(resource);
                fadeInImage(target);
                MainThreadRunner.postDelayed(2000L, imageSwitchRunnable);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Logger2.logIfEnabled(TAG, "-->glideBackgroundImg onLoadFailed");
                MainThreadRunner.postDelayed(2000L, imageSwitchRunnable);
            }
        });
    }

    /**
     * Advances the index and wraps it. Example: with 3 images, index 2 wraps to 0. With 1 image it
     * stays at 0.
     */
    public final void showNextImage() {
        if (currentImageIndex < imageViews.size() - 1) {
            currentImageIndex++;
        } else {
            currentImageIndex = 0;
        }
        Logger2.logIfEnabled(TAG, "-->curr image index：" + currentImageIndex);
        Logger2.logIfEnabled(TAG, "-->curr image index to path：" + faceUrls.get(currentImageIndex).getFaceUrl());
        ImageView current = imageViews.get(currentImageIndex);
        // A view is added only when it has no parent, so the same view is never added twice.
        if (current.getParent() == null) {
            binding.container.addView(current);
        }
        loadBackgroundImage(current, faceUrls.get(currentImageIndex).getFaceUrl());

        // Keep only the most recently added image in the container.
        if (binding.container.getChildCount() > 0) {
            // Walks from the last child down so removals do not shift the indices still to be
            // visited. Example: children [A, B] with current B leaves just [B].
            for (int index = binding.container.getChildCount() - 1; index >= 0; index--) {
                if (binding.container.getChildAt(index) != current) {
                    binding.container.removeViewAt(index);
                }
            }
        }
    }

    /**
     * Fades the target from transparent to opaque over 1000 ms and marks it VISIBLE when the fade
     * ends.
     */
    public final void fadeInImage(ImageView target) {
        AlphaAnimation fadeAnimation = new AlphaAnimation(0.f, 1.f);
        fadeAnimation.setDuration(1000);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        target.setAnimation(fadeAnimation);
    }

    /**
     * Sets the view to VISIBLE or GONE when a slide ends, depending on visibleOnEnd. The int type
     * is only stored.
     */
    public static class VisibilityAnimationListener implements Animation.AnimationListener {
        public final View view;
        public final int type;
        public final boolean visibleOnEnd;

        public VisibilityAnimationListener(View view, int type, boolean visibleOnEnd) {
            this.view = view;
            this.type = type;
            this.visibleOnEnd = visibleOnEnd;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (view != null) {
                view.setVisibility(visibleOnEnd ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void playSearchSound() {
        playSound(R.raw.search_loop, true);
    }

    /**
     * Builds an android.resource URI for the raw resource in this package and plays it on the ring
     * stream. AsyncPlayer plays on its own thread, and a new play call replaces any sound it is
     * playing.
     */
    public final void playSound(int soundId, boolean looping) {
        Uri alert = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + soundId);
        audioPlayer.play(this, alert, looping, AudioManager.STREAM_RING);
    }

    public final void stopSound() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * Timers, sound and animation stop before the dialog appears, so the search cannot go on
     * behind it. Both buttons dismiss the dialog and close the screen.
     */
    public final void showErrorDialog(String description) {
        cancelTimers();
        stopSound();
        binding.animView.stopAnimation();
        // The dialog appears only when AppUtils.isActivityValid accepts this activity.
        if (AppUtils.isActivityValid(this)) {
            final CommonBusyDialog dialog = new CommonBusyDialog(this);
            dialog.setContent(R.mipmap.ic_search_error, description, "OK", false);
            dialog.setActionListener(new CommonBusyDialog.ActionListener() {
                @Override
                public void onClose() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    onEvent("E1403004");
                    finish();
                }
            });
            dialog.setCloseVisible(false);
            dialog.show();
        }
    }
}
