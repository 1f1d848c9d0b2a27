/*
 * Full-screen video player that plays the URL from its start intent and, when a user id is
 * supplied, lets the viewer report or block that user. onCreate reads the extras and then builds
 * the views, while onPause and onResume save and restore the playback position. Tapping "more"
 * fetches the current block flag from the server and opens the report dialog with it. The dialog's
 * callbacks either open a report page built on the report URL or send a block or unblock request.
 * A successful block returns the new status to the caller and closes the player.
 */
package com.velronor.calories.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velronor.calories.R;
import com.velronor.calories.model.BlockAndFollowModel;
import com.velronor.calories.model.NullResult;

import network.ApiClient;
import network.BaseObserver;
import network.RxUtils;

import app.api.ApiRepository;
import app.api.ApiService;

import ui.StatusBarUtils;

import app.common.StringUtils;
import app.common.UrlUtils;
import app.common.Logger2;
import app.common.AnimationUtils;
import app.common.VideoPlayerHelper;

import route.RouteUtils;

import widget.AlertDialog;
import ui.ReportDialog;
import ui.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class BasePlayActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = BasePlayActivity.class.getSimpleName();
    /**
     * Extra keys shared by the two start helpers and loadIntentExtras; they must stay in sync.
     */
    private static final String KEY_VIDEO_URL = "videoUrl";
    private static final String KEY_REPORT_URL = "reportUrl";
    private static final String KEY_USER_ID = "userId";

    public String videoUrl;
    public VideoView videoView;
    public MediaController mediaController;
    public ImageView loadingImage;
    /**
     * Playback position in milliseconds captured in onPause while playing; 0 means there is
     * nothing to restore.
     */
    public int seekPosition = 0;
    public String reportUrl;
    public String userId;
    /**
     * Last known block state for userId, handed to ReportDialog and flipped after each successful
     * block or unblock request.
     */
    public int blockFlag = 0;

    /**
     * 启动播放器，带上报功能所需参数
     */
    public static void startPlayer(Context context, String videoUrl, String reportUrl, String userId) {
        Intent intent = new Intent(context, BasePlayActivity.class);
        intent.putExtra(KEY_VIDEO_URL, videoUrl);
        intent.putExtra(KEY_REPORT_URL, reportUrl);
        intent.putExtra(KEY_USER_ID, userId);
        // With a user the player can block, so an activity opens it for a result (request code
        // 10000): a block comes back as RESULT_OK with "blockStatus".
        if (context instanceof Activity && StringUtils.isNotEmpty(userId)) {
            ((Activity) context).startActivityForResult(intent, 10000);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 仅根据视频url播放
     */
    public static void startPlayerWithUrl(Context context, String videoUrl) {
        Intent intent = new Intent(context, BasePlayActivity.class);
        intent.putExtra(KEY_VIDEO_URL, videoUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of the playing video.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        StatusBarUtils.applyTransparent(this);
        ResourceUtils.setStatusBarDark(this, false);

        setContentView(R.layout.activity_player);

        // Extras must be loaded before initViews, which plays videoUrl and uses userId to decide
        // whether "more" is shown.
        loadIntentExtras();
        initViews();
    }

    /**
     * 读取Intent参数，包括上报信息
     */
    public final void loadIntentExtras() {
        videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
        reportUrl = getIntent().getStringExtra(KEY_REPORT_URL);
        userId = getIntent().getStringExtra(KEY_USER_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and releases the player; videoView is assigned in initViews, so this
        // relies on onCreate having completed.
        videoView.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeks only when paused with a saved position, then resets it so a later resume does not
        // seek again; e.g. a pause at 42000 ms makes onResume seek to 42000 and store 0.
        if (videoView != null && !videoView.isPlaying() && seekPosition > 0) {
            videoView.seekTo(seekPosition);
            seekPosition = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            // The position is captured only while playing, so pausing an already paused video
            // keeps the earlier value.
            seekPosition = videoView.getCurrentPosition();
        }
        videoView.pause();
    }

    public final void initViews() {
        findViewById(R.id.root_video_content).setOnClickListener(this);
        findViewById(R.id.video_back).setOnClickListener(this);

        loadingImage = findViewById(R.id.iv_loading);
        // The spinner runs until the prepared listener set in setupPlayer hides it.
        AnimationUtils.startSpinAnimation(loadingImage, 2000L);

        //video
        videoView = findViewById(R.id.video_view);
        //mediaController
        mediaController = new MediaController(this);
        VideoPlayerHelper.playVideo(this, videoView, videoUrl);
        VideoPlayerHelper.bindErrorListener(videoView);


        videoView.setMediaController(mediaController);

        TextView more = findViewById(R.id.video_more);
        // Report and block requests both need userId, so the entry point is hidden without one.
        more.setVisibility(StringUtils.isNotEmpty(userId) ? View.VISIBLE : View.GONE);
        more.setOnClickListener(this);

        setupPlayer();
    }

    public final void setupPlayer() {
        // On completion the same URL is loaded again and restarted, so the video loops until the
        // activity is left.
        videoView.setOnCompletionListener(mp -> replayVideo(mp));
        videoView.setOnPreparedListener(mp -> hideLoading(mp));
        videoView.requestFocus();
        videoView.start();
    }

    private void hideLoading(MediaPlayer mp) {
        AnimationUtils.cancelAnimation(loadingImage);
        loadingImage.setVisibility(View.GONE);
    }

    private void replayVideo(MediaPlayer mp) {
        VideoPlayerHelper.playVideo(this, videoView, videoUrl);
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.video_back) {
            finish();
        } else if (v.getId() == R.id.root_video_content) {
            mediaController.show();
        } else if (v.getId() == R.id.video_more) {
            fetchBlockStatus();
        }
    }

    public final void fetchBlockStatus() {
        // The dialog opens only after this request succeeds, so it always reflects the server's
        // current block flag; on failure the message is shown as a toast and no dialog appears.
        ApiRepository.getInstance(ApiClient.getInstance().create(ApiService.class)).getFollow(userId)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(new BaseObserver<BlockAndFollowModel>() {
                @Override
                public void onFailure(int code, String msg) {
                    Logger2.log(TAG, "-->getBlockAndFollowStatus onFailure: code=" + code + ",msg=" + msg);
                    ResourceUtils.showToast(msg);
                }

                @Override
                public void onSuccess(BlockAndFollowModel o) {
                    blockFlag = o.getBlackFlag();
                    openReportDialog();
                }
            });
    }

    public final void openReportDialog() {
        ReportDialog reportDialog = new ReportDialog(this, blockFlag);
        reportDialog.setListener(new ReportDialog.Listener() {
            @Override
            public void onReport() {
                // Reporting needs both the report page URL and the reported user; if either is
                // missing the tap does nothing.
                if (StringUtils.isEmpty(reportUrl) || StringUtils.isEmpty(userId)) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // The "reportUrl" parameter carries the video being reported, not the report page
                // itself, which is the base URL the parameters are appended to.
                params.put("reportUrl", videoUrl);
                params.put("reportType", "3");
                params.put("userId", userId);
                String targetUrl = UrlUtils.appendParams(reportUrl, params);
                RouteUtils.open(BasePlayActivity.this, targetUrl, null);
            }

            @Override
            public void onBlock(int status) {
                // Status 0 is the block action, which asks for confirmation first; any other
                // status is sent at once.
                if (status == 0) {
                    openBlockDialog(status);
                } else {
                    requestBlock(status);
                }
            }
        });
        reportDialog.show();
    }

    public final void openBlockDialog(int status) {
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setMessage(R.string.block_tips_msg);
        alertDialog.setPositiveButton(ResourceUtils.getString(R.string.base_ok), view -> {
            // The request is sent only from the positive button; dismissing the dialog any other
            // way leaves the block state unchanged.
            requestBlock(status);
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    public final void requestBlock(final int status) {
        ApiRepository.getInstance(ApiClient.getInstance().create(ApiService.class)).setUserBlacklisted(status, userId)
                .compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<NullResult>() {
            @Override
            public void onFailure(int code, String msg) {
                Logger2.log(TAG, "-->blackUser onFailure: code=" + code + ",msg=" + msg);
                ResourceUtils.showToast(msg);
                // A failed block or unblock request closes the player after showing the error.
                finish();
            }

            @Override
            public void onSuccess(NullResult instanceBean) {
                // Status 1 gives flag 0 and any other status gives 1; a block request with status
                // 0 thus stores blockFlag 1.
                int newFlag = status == 1 ? 0 : 1;
                blockFlag=newFlag;
                // After a block the result -1 (RESULT_OK) carries "blockStatus" back to a caller
                // that opened the player for a result, and the player closes; after an unblock it
                // stays open.
                if (status == 0) {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.block_success));
                    Intent intent = new Intent();
                    intent.putExtra("blockStatus", blockFlag);
                    setResult(-1, intent);
                    finish();
                } else {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.unblock_success));
                }
            }
        });
    }
}
