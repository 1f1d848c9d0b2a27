/*
 * Shows one search result: name, optional age, tag image, free marker, and a photo or a looping
 * muted video. User choices are reported to a SearchCallback. bindData fills the views and
 * prepares an ExoPlayer when there is a video URL. showUserInfo then reveals the photo or video
 * and arms a timeout taken from init config, which calls onFinish unless a button click or
 * pausePlayer removes it first. resumePlayer starts a 50 ms Timer whose ticks pass through handler
 * to update progressBar from the player's position, and releasePlayer cancels that timer.
 */
package com.obmenex.live.workshop.hostsearch.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obmenex.live.basebean.LabelModel;
import com.obmenex.live.basebean.MatchSearchData;
import com.obmenex.live.basebean.chat.SearchUserData;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.netease.nim.uikit.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.call.InitManager;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.DeviceInfo2;
import app.common.StringUtils;
import ui.ImageLoader;
import ui.ResourceUtils;

public class SearchResultView extends ConstraintLayout implements View.OnClickListener {

    public static final String TAG = SearchResultView.class.getSimpleName();
    public Context context;
    public SearchCallback listener;

    /**
     * Created by resumePlayer and cancelled and nulled by releasePlayer; it ticks every 50 ms.
     */
    public Timer waitTimer;
    public ImageView userImage;
    public ImageView tagImage;
    public TextView nameText;
    public TextView freeTag;
    public ProgressBar progressBar;
    public StyledPlayerView playerView;
    public View chatButton;
    public View skipButton;

    /**
     * Set by bindData and cleared by a player error or resetView. showUserInfo chooses video over
     * photo only when this has text.
     */
    public String videoUrl;
    /**
     * The player's volume read in startPlayer just before muting it. showUserInfo restores it, so
     * the video stays silent until it is revealed.
     */
    public float savedVolume;

    /**
     * Sends message 1 instead of calling the listener directly, so the timeout goes through the
     * same handleMessage path.
     */
    public final Runnable waitTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    };

    // what 0: progress tick from WaitTimerTask, what 1: wait timeout
    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateProgress();
                    break;

                case 1:
                    Logger2.logIfEnabled(getLogTag(), "-->Wait timeout onFinish()");
                    // The listener stays null until setCallback is called, so a timeout before
                    // then does nothing.
                    if (listener != null) {
                        listener.onFinish();
                    }
                    break;
            }
        }
    };

    public final void showUserImage() {
        Logger2.logIfEnabled(TAG, "-->showUserImg");
        userImage.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
    }

    /**
     * On a playback error it clears videoUrl, so a later showUserInfo also falls back to the
     * photo, and it switches to the photo right away.
     */
    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlayerError(PlaybackException error) {
            Logger2.logIfEnabled(getLogTag(), "-->onPlayerError = " + error.errorCode + ", msg:" + error.getMessage());
            videoUrl = null;
            showUserImage();
        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {
            if (error != null) {
                Logger2.logIfEnabled(getLogTag(), "-->onPlayerErrorChanged code:" + error.errorCode + ", msg:" + error.getMessage());
            }
        }

        @Override
        public void onPlaybackStateChanged(@Player.State int state) {
            Player.Listener.super.onPlaybackStateChanged(state);
            Logger2.logIfEnabled(getLogTag(), "-->onPlaybackStateChanged playbackState: " + state);
        }
    };


    public SearchResultView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public SearchResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Returns the imageLabel of the first label whose bizTypeLabel is 1. For labels with types 2,
     * 1, 1, the second label's image is returned. It returns null for an empty list or when no
     * label matches.
     */
    public final String findTagImage(List<LabelModel> tagList) {
        String result = null;
        if (EmptyChecks.isNotEmpty(tagList)) {
            for (LabelModel model : tagList) {
                if (model.getBizTypeLabel() == 1) {
                    result = model.getImageLabel();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Reveals the video and restores the volume muted by startPlayer, or else shows the photo. It
     * then schedules the wait timeout.
     */
    public void showUserInfo() {
        Logger2.logIfEnabled(TAG, "-->showUserInfo");

        if (StringUtils.hasText(videoUrl)) {
            userImage.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            ExoPlayer player = (ExoPlayer) playerView.getPlayer();
            if (player != null) {
                player.setVolume(savedVolume);
            }
        } else {
            userImage.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
        }

        Logger2.logIfEnabled(TAG, "--> runnable WaitTimeoutRunnable()");

        // The value is used directly as the postDelayed delay, so the config value is in
        // milliseconds.
        long delayMs = InitManager
            .getInstance()
            .getInitModel()
            .getInitConfigInit()
            .getRtcSearchMatchWaitingTime();

        handler.postDelayed(waitTimeoutRunnable, delayMs);
    }

    /**
     * Reattaches both listeners, which is needed because onClick removes the other button's
     * listener.
     */
    public void bindClicks() {
        chatButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    /**
     * data is dereferenced at once and must not be null. matchData may be null, in which case the
     * free tag is hidden.
     */
    public void bindData(MatchSearchData matchData, SearchUserData data) {
        bindClicks();
        Logger2.logIfEnabled(TAG, "-->video path:" + data.getVideoFace());
        Logger2.logIfEnabled(TAG, "-->image path:" + data.getFace());

        if (matchData != null && matchData.getHasFree() == 1) {
            freeTag.setVisibility(View.VISIBLE);
        } else {
            freeTag.setVisibility(View.GONE);
        }

        videoUrl = data.getVideoFace();

        // For example, nickname "nick" with age "24" shows "nick,24", and a blank age shows "nick"
        // alone.
        if (StringUtils.hasText(data.getAge())) {
            String name = data.getNickName() + "," + data.getAge();
            nameText.setText(name);
        } else {
            nameText.setText(data.getNickName());
        }

        // The photo is always loaded, even when there is a video, so the error fallback in
        // playerListener has an image to show.
        ImageLoader.load(userImage, data.getFace());
        if (StringUtils.hasText(data.getVideoFace())) {
            startPlayer();
        }

        String imageLabel = findTagImage(data.getTagList());
        if (StringUtils.hasText(imageLabel)) {
            ImageLoader.load(tagImage, imageLabel);
            tagImage.setVisibility(View.VISIBLE);
        } else {
            tagImage.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the progress ticks and pauses playback. The player is released only when the hosting
     * Activity is finishing; otherwise it is kept for startPlayer to reuse.
     */
    public void releasePlayer() {
        waitTimer.cancel();
        waitTimer = null;

        Player player = playerView.getPlayer();
        if (player != null) {
            player.setPlayWhenReady(false);
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    playerView.getPlayer().release();
                }
            }
        }
    }

    /**
     * Removes the pending timeout so onFinish cannot fire while paused. The progress timer keeps
     * running, and playerListener is detached only when the context is an Activity.
     */
    public void pausePlayer() {
        handler.removeCallbacks(waitTimeoutRunnable);

        Player player = playerView.getPlayer();
        if (player != null) {
            player.setPlayWhenReady(false);
            if (context instanceof Activity) {
                player.removeListener(playerListener);
            }
        }
    }

    /**
     * Restores both click listeners and starts a new Timer whose first tick comes after 50 ms and
     * then every 50 ms. Playback starts only if the player is not already playing.
     */
    public void resumePlayer() {
        bindClicks();
        waitTimer = new Timer();
        waitTimer.scheduleAtFixedRate(new WaitTimerTask(), 50, 50);

        Player player = playerView.getPlayer();
        if (player != null && !player.isPlaying()) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * && binds tighter than ||, so the bar goes indeterminate when there is no player, when it is
     * loading at position 0, or when the duration is 0. The last case also keeps ProgressUpdater
     * from dividing by zero.
     */
    public final void updateProgress() {
        Player player = playerView.getPlayer();

        if (player == null || player.isLoading() && player.getCurrentPosition() == 0
            || player.getDuration() == 0) {
            handler.post(new IndeterminateRunnable());
        } else {
            handler.post(new ProgressUpdater(player));
        }
    }

    /**
     * Setting an empty videoUrl makes hasText false, so the next showUserInfo shows the photo
     * unless bindData sets a new URL.
     */
    public void resetView() {
        nameText.setText("");
        videoUrl = "";

        if (playerView.getPlayer() != null && playerView.getPlayer().isPlaying()) {
            playerView.getPlayer().stop();
        }
    }

    @Override
    public void onClick(View v) {
        // With no network the click only shows a toast: no listener is removed and no callback
        // runs.
        if (!DeviceInfo2.isNetworkConnected()) {
            ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
            return;
        }

        // a click removes the click listener of the other button
        int id = v.getId();
        // The timeout is removed before onSkip or onChat, so onFinish cannot follow a choice.
        // Dropping the other button's listener stops a second tap from reporting both choices.
        if (id == R.id.search_skip_button) {
            chatButton.setOnClickListener(null);
            if (listener != null) {
                handler.removeCallbacks(waitTimeoutRunnable);
                listener.onSkip();
            }
        } else if (id == R.id.search_chat_button) {
            skipButton.setOnClickListener(null);
            if (listener != null) {
                handler.removeCallbacks(waitTimeoutRunnable);
                listener.onChat();
            }
        }
    }

    public void setCallback(SearchCallback listener) {
        this.listener = listener;
    }

    /**
     * The stored context is used by startPlayer to build the ExoPlayer and by the Activity checks
     * in releasePlayer and pausePlayer.
     */
    public final void initViews(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.search_result_view, this);
        userImage = view.findViewById(R.id.search_user_image);
        tagImage = view.findViewById(R.id.tag_image);
        nameText = view.findViewById(R.id.search_name_text);
        freeTag = view.findViewById(R.id.search_free_tag);
        progressBar = view.findViewById(R.id.search_progress);
        playerView = view.findViewById(R.id.search_player_view);
        chatButton = findViewById(R.id.search_chat_button);
        skipButton = findViewById(R.id.search_skip_button);
    }

    /**
     * Creates the player only once, set to loop and start when ready, and reuses it on later
     * binds. Each call with a URL replaces the media item and prepares it muted.
     */
    public final void startPlayer() {
        ExoPlayer player = (ExoPlayer) playerView.getPlayer();
        if (player == null) {
            player = new ExoPlayer
                .Builder(context)
                .build();
            player.setPlayWhenReady(true);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);

            playerView.setPlayer(player);
            player.addListener(playerListener);
        }

        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        playerView.setUseController(false);

        if (videoUrl != null) {
            savedVolume = player.getVolume();
            player.setVolume(0);
            player.setMediaItem(MediaItem.fromUri(videoUrl));
            player.prepare();
        }
    }

    /**
     * Runs on the Timer's thread and only sends message 0, so all view work happens on the
     * handler's looper.
     */
    public class WaitTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class IndeterminateRunnable implements Runnable {
        @Override
        public void run() {
            progressBar.setIndeterminate(true);
        }
    }

    public final class ProgressUpdater implements Runnable {

        public final Player player;

        public ProgressUpdater(Player player) {
            this.player = player;
        }

        @Override
        public void run() {
            progressBar.setIndeterminate(false);
            // Progress is in thousandths of the duration: for example, 2500 ms of 10000 gives
            // 2500*1000/10000 = 250.
            progressBar.setProgress((int) ((player.getCurrentPosition() * 1000) / player.getDuration()));
        }
    }

    /**
     * onSkip and onChat come from button taps after the network check, and onFinish comes from the
     * wait timeout.
     */
    public interface SearchCallback {
        void onSkip();

        void onChat();

        void onFinish();
    }
}
