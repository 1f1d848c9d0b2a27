/*
 * Runs a full-screen, vertically paged feed of short host videos, one video per page, with
 * pull-to-refresh and load-more. The view model owns the list in viewModel.videos, and the adapter
 * shows that same list, so edits made here appear after a notify call. Page callbacks from the
 * layout manager and the fragment lifecycle decide which page plays, pauses or stops. The fragment
 * fields currentPosition, savedPosition, loadMode and hasBlocked carry state between those
 * callbacks. Taps on a page toggle playback, and its buttons open chat, a call invite, the host
 * profile or a block/report dialog.
 */
package com.obmenex.live.workshop.hostlistvideo;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basebean.ShortHostUserModel;
import com.obmenex.live.basebean.ShortVideoModel;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.customview.EmptyListView;
import com.obmenex.live.databinding.FragmentVideoBinding;
import com.obmenex.live.listener.ViewPagerLayoutManager;
import com.obmenex.live.uiviewmodel.VideoListViewModel;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.obmenex.live.workshop.roomchat.ChatActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.BlockAndFollowModel;
import com.velronor.calories.view.SpacesItemDecoration;
import com.netease.nim.uikit.R;

import app.aspect.SingleClick;
import app.api.ApiRepository;
import app.api.ApiService;
import app.call.InitManager;
import app.call.LoginSession;
import app.common.AnimationUtils;
import app.common.DeviceInfo2;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.StringUtils;
import app.common.UrlUtils;
import app.common.VideoPlayerHelper;
import app.view.WindowLauncher;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import network.ApiClient;
import network.RxUtils;
import network.BaseObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import pager.PageChangeCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import route.RouteUtils;

import widget.AlertDialog;
import ui.ReportDialog;
import ui.ResourceUtils;

public class HostVideoFragment extends BaseFragment<FragmentVideoBinding, VideoListViewModel> implements OnRefreshListener,
        OnLoadMoreListener, View.OnClickListener, OnItemChildClickListener, OnItemClickListener {

    public static final String logTag = HostVideoFragment.class.getSimpleName();
    /**
     * Built in onInitView over viewModel.videos; every playback method checks its data before it
     * looks up views.
     */
    public HostUserVideoAdapter videoAdapter;
    /**
     * Null until onInitView runs, which is why the playback methods test it before calling
     * findViewByPosition.
     */
    public ViewPagerLayoutManager layoutManager;

    /**
     * Set to true in onResume and never cleared in this class; together with isVisibleToUser it
     * decides whether a prepared or looped video may start.
     */
    public boolean isResumed = false;
    public boolean isPlaying = false;

    /**
     * Turned on in onResume and off in onPause, so a video that finishes loading while the
     * fragment is paused stays unstarted.
     */
    public boolean isVisibleToUser = false;
    /**
     * Playback offset in milliseconds, captured by pauseVideoAt and used by playVideoAt and
     * resumeVideoAt to seek; a page change or a refresh-mode init resets it to 0.
     */
    public int savedPosition = 0;
    //1:刷新后 2:加载更多后
    public int loadMode = 1;
    /**
     * Stays at -1 until a page is selected or onInitComplete sets it, and onResume will not try to
     * play while it is -1.
     */
    public int currentPosition = -1;

    /**
     * Copied from onPageSelected; while true, onPageRelease leaves the released page running.
     */
    public boolean atBottom = false;
    /**
     * Set by a successful block and used once by onInitComplete so that the reload keeps the
     * current page.
     */
    public boolean hasBlocked = false;

    public static HostVideoFragment newInstance() {
        return new HostVideoFragment();
    }

    /**
     * Starts the video of one page after a chain of guards: data, URL, laid-out child, page view,
     * then host id. After that it asks for fresh host info, marks the item as playing and shows
     * the spinner. It starts playback only if the same VideoView is not already playing.
     */
    public void playVideoAt(int position) {

        if (EmptyChecks.isEmpty(videoAdapter.getData())) {
            return;
        }

        if (position >= videoAdapter.getData().size()) {
            return;
        }

        String videoUrl = videoAdapter.getData().get(position).getVideoUrlShortVideo();
        videoAdapter.getData().get(position).getVideoCoverUrlShortVideo();

        if (StringUtils.isBlank(videoUrl)) {
            return;
        }

        // When the RecyclerView has no child yet, layout has not happened and the page views do
        // not exist.
        if (binding.recyclerView.getChildAt(0) == null) {
            return;
        }

        if (layoutManager == null || layoutManager.findViewByPosition(position) == null) {
            return;
        }

        String userId = videoAdapter.getData().get(position).getUserIdShortVideo();

        if (StringUtils.isBlank(userId)) {
            return;
        }

        // The refreshed host info comes back through the updatedPosition observer, which rebinds
        // this row with payload 1002.
        viewModel.updateHostInfo(userId, position);

        // onItemClick reads this state (1 means playing) to decide between pause and resume.
        videoAdapter.getData().get(position).setPlayState(1);

        ImageView imageView = layoutManager.findViewByPosition(position).findViewById(R.id.video_mask);

        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }

        ImageView thumbnailView = layoutManager.findViewByPosition(position).findViewById(R.id.image_thumbnail);
        ImageView loadingView = layoutManager.findViewByPosition(position).findViewById(R.id.image_loading);
        if (loadingView == null) {
            return;
        }
        // Shows the loading image and spins it; it stays up until the prepared listener hides it.
        fadeOutView(loadingView);
        VideoView videoView = layoutManager.findViewByPosition(position).findViewById(R.id.video_view);

        if (videoView == null) {
            return;
        }

        // This returns early so that onPageSelected and onInitComplete calling it for the same page
        // don't restart a running video.
        if (videoView.isPlaying()) {
            return;
        }

        VideoPlayerHelper.playVideo(getContext(), videoView, videoUrl);
        VideoPlayerHelper.bindErrorListener(videoView);

        // On completion the same URL is loaded again, so the video loops for as long as its page
        // is shown.
        videoView.setOnCompletionListener(mediaPlayer -> onPlaybackCompleted(videoView, videoUrl, mediaPlayer));

        // A nonzero saved offset means this page was paused earlier and now continues; the
        // prepared listener that hides the placeholders is installed only for a start from zero.
        if (savedPosition > 0) {
            videoView.seekTo(savedPosition);
        } else {
            videoView.setOnPreparedListener(mediaPlayer -> hidePlaceholderOnPrepared(loadingView, thumbnailView, mediaPlayer));
        }

        // Outside the resumed-and-visible state the video is only loaded, and onResume later calls
        // this method again to start it.
        if (isResumed && isVisibleToUser) {
            videoView.start();
        }

        // Never set back to false in this class; until a first page reaches this point,
        // onItemClick ignores taps.
        isPlaying = true;
    }


    /**
     * Runs the same data and host-id guards as playVideoAt but only requests host info, so
     * onInitComplete gets the host loaded even when playVideoAt returned early because views were
     * not ready.
     */
    public final void loadHostAt(int position) {

        if (EmptyChecks.isEmpty(videoAdapter.getData())) {
            return;
        }

        if (position >= videoAdapter.getData().size()) {
            return;
        }

        String userId = videoAdapter.getData().get(position).getUserIdShortVideo();

        if (StringUtils.isBlank(userId)) {
            return;
        }

        viewModel.updateHostInfo(userId, position);
    }

    /**
     * Restarts a page that the user paused by tapping. It hides the mask, seeks to savedPosition
     * when that is above zero, and starts without checking lifecycle flags, because only a tap on
     * the visible page leads here.
     */
    public void resumeVideoAt(int position) {

        if (EmptyChecks.isEmpty(videoAdapter.getData())) {
            return;
        }

        if (position >= videoAdapter.getData().size()) {
            return;
        }

        String videoUrl = videoAdapter.getData().get(position).getVideoUrlShortVideo();

        if (StringUtils.isBlank(videoUrl)) {
            return;
        }

        if (layoutManager == null || layoutManager.findViewByPosition(position) == null) {
            return;
        }

        ImageView imageView = layoutManager.findViewByPosition(position).findViewById(R.id.video_mask);

        // A page without the mask view is left alone, and the video is not started either.
        if (imageView == null) {
            return;
        }

        imageView.setVisibility(View.GONE);
        VideoView videoView = layoutManager.findViewByPosition(position).findViewById(R.id.video_view);
        if (videoView != null) {
            if (savedPosition > 0) {
                videoView.seekTo(savedPosition);
            }
            videoView.start();
        }
    }

    /**
     * Records the playback offset before pausing, so that resumeVideoAt or a later playVideoAt can
     * continue from it.
     */
    public void pauseVideoAt(int position) {

        if (EmptyChecks.isEmpty(videoAdapter.getData())) {
            return;
        }

        if (position >= videoAdapter.getData().size()) {
            return;
        }

        if (binding.recyclerView.getChildAt(0) == null) {
            return;
        }

        if (layoutManager == null || layoutManager.findViewByPosition(position) == null) {
            return;
        }

        String videoUrl = videoAdapter.getData().get(position).getVideoUrlShortVideo();

        if (StringUtils.isBlank(videoUrl)) {
            return;
        }

        VideoView videoView = layoutManager.findViewByPosition(position).findViewById(R.id.video_view);

        if (videoView != null) {
            // For example, a pause at 12.5 seconds stores 12500, and a later resume seeks to 12500
            // ms.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    /**
     * Fully stops the player of a page that is leaving the screen; the next playVideoAt on that
     * page loads the URL again.
     */
    public void stopVideoAt(int position) {

        if (EmptyChecks.isEmpty(videoAdapter.getData())) {
            return;
        }

        if (position >= videoAdapter.getData().size()) {
            return;
        }

        String videoUrl = videoAdapter.getData().get(position).getVideoUrlShortVideo();

        if (StringUtils.isBlank(videoUrl)) {
            return;
        }

        if (layoutManager == null || layoutManager.findViewByPosition(position) == null) {
            return;
        }

        VideoView videoView = layoutManager.findViewByPosition(position).findViewById(R.id.video_view);

        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public int getBindingVariableId() {
        return 8;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_video;
    }

    /**
     * Wires the layout manager and its page listener, then the adapter over the view model's list,
     * the empty view and the click targets. It ends by requesting the first page of videos.
     */
    @Override
    public void onInitView() {

        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        layoutManager = new ViewPagerLayoutManager(getContext(), LinearLayoutManager.VERTICAL);
        layoutManager.setPageListener(pageListener);
        binding.recyclerView.setLayoutManager(layoutManager);

        videoAdapter = new HostUserVideoAdapter(getActivity(), viewModel.videos);

        FrameLayout frameLayout = new EmptyListView(getContext());
        frameLayout.setBackgroundResource(R.drawable.home_empty_bg);
        videoAdapter.setEmptyView(frameLayout);

        // Only the view ids registered here reach onItemChildClick; a new button must be added
        // both here and to the switch.
        videoAdapter.addChildClickViewIds(
                R.id.video_more,
                R.id.video_detail,
                R.id.video_call,
                R.id.video_chat);
        videoAdapter.setOnItemChildClickListener(this);
        videoAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(videoAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(0, 0));
        // The loaded page reaches the screen through the hasMore observer, which rebinds the whole
        // adapter.
        viewModel.loadVideos(1);
    }

    /**
     * A tap on a page toggles pause and resume by its playState; taps are ignored until some video
     * has gone through playVideoAt.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

        if (isPlaying) {

            ShortVideoModel video = viewModel.videos.get(position);

            if (EmptyChecks.isEmpty(video)) {
                return;
            }

            if (video.getPlayState() == 1) {
                onEvent("E00309");
                video.setPlayState(0);
                pauseVideoAt(position);
            } else {
                onEvent("E00310");
                video.setPlayState(1);
                resumeVideoAt(position);
            }
            // Payload 1003 asks the adapter for a partial rebind of this row instead of a full
            // one.
            baseQuickAdapter.notifyItemChanged(position, 1003);
        }
    }

    /**
     * Routes the per-page buttons; each branch except the call branch checks the network itself,
     * and onCallInvite does its own check.
     */
    @SingleClick
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {

        ShortVideoModel video = viewModel.videos.get(position);

        if (EmptyChecks.isEmpty(video)) {
            return;
        }

        switch (view.getId()) {
            case R.id.video_more:
                onEvent("E00306");
                if (!DeviceInfo2.isNetworkConnected()) {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
                    return;
                }
                // The block state is fetched first so that the dialog can offer block or unblock
                // as fits.
                checkBlockStatus(video.getVideoUrlShortVideo(), video.getUserIdShortVideo());
                break;
            case R.id.video_chat:
                onEvent("E00304");
                if (!DeviceInfo2.isNetworkConnected()) {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
                    return;
                }
                // Chat opens only when the provider info holds an IM id; otherwise the tap does
                // nothing.
                if (EmptyChecks.isEmpty(video.getProviderInfoShortVideo())||
                        StringUtils.isBlank(video.getProviderInfoShortVideo().getImIdShortHostUser())) {
                    return;
                }
                ChatActivity.start(getContext(), video.getProviderInfoShortVideo().getImIdShortHostUser());
                break;
            case R.id.video_call:
                onEvent("E00305");
                onCallInvite(position);
                break;
            case R.id.video_detail:
                onEvent("E00303");
                if (!DeviceInfo2.isNetworkConnected()) {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
                    return;
                }
                HostUserActivity.launch(getContext(), video.getUserIdShortVideo());
                break;
            default:
                break;
        }
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public VideoListViewModel createViewModel() {
        // The view model comes from the application-wide factory and is scoped to this fragment.
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication()))
                .get(VideoListViewModel.class);
    }

    /**
     * Ends both the header and the footer states, because the observers cannot tell whether a
     * refresh or a load-more triggered them.
     */
    public void finishRefresh() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Hides the fragment for autoplay purposes and pauses the current page, which also saves its
     * offset for onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("P00027");
        isVisibleToUser = false;
        if (videoAdapter != null) {
            Logger2.d(logTag, "-->onVideoPause");
            pauseVideoAt(currentPosition);
        }
    }

    /**
     * Plays the current page again; playVideoAt seeks to the offset that onPause saved, so a page
     * paused at 12500 ms picks up there.
     */
    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("P00027");
        isResumed = true;
        isVisibleToUser = true;
        if (videoAdapter != null && currentPosition != -1) {
            playVideoAt(currentPosition);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout adSessionHandle) {
        // Load-more switches to mode 2 so onInitComplete keeps the current page. The block observer
        // also calls this directly, passing the refresh layout as the handle.
        viewModel.loadMore(2);
        loadMode = 2;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout adSessionHandle) {
        // A top refresh switches to mode 1 so onInitComplete restarts from item 0.
        viewModel.refresh(1);
        loadMode = 1;
        hasBlocked = false;
    }

    /**
     * 创建观察者模式,来观察 LiveData 里数据的相关变化
     */
    @Override
    public void observeViewModel() {
        // Every finished load, whether first, refresh or more, ends the spinners and rebinds the
        // whole list.
        viewModel.hasMore.observe(this, aBoolean -> {
            dismissLoading();
            finishRefresh();
            videoAdapter.notifyDataSetChanged();
        });

        // A failed load ends the spinners so the refresh layout does not stay in its loading
        // state, and shows the error message.
        viewModel.error.observe(this, errorItem -> {
            dismissLoading();
            finishRefresh();
            showToast(errorItem.getErrorMessage());
        });

        viewModel.updatedPosition.observe(this, position -> {
            videoAdapter.notifyItemChanged(position, 1002);
        });

        viewModel.deleteResult.observe(this, type -> {
            if (type == 1) {
                showToastRes(R.string.block_success);
                // This flag makes the next onInitComplete keep currentPosition instead of jumping back
                // to 0. It is consumed once there.
                hasBlocked = true;
                Logger2.d(logTag, "-->block remove index:" + currentPosition);
                // Every video of the blocked host leaves the feed, not only the one on screen; the
                // page stays on the video that takes the current one's place.
                String blockedUserId = viewModel.videos.get(currentPosition).getUserIdShortVideo();
                // Walking backward keeps the indexes not yet visited valid after a removal. With
                // [A,B,A,C], currentPosition 2 and A blocked, index 2 and then index 0 are
                // removed, and since 0 < 2 the position becomes 1. The list is now [B,C], with C
                // on screen.
                for (int i = viewModel.videos.size() - 1; i >= 0; i--) {
                    if (Objects.equals(blockedUserId, viewModel.videos.get(i).getUserIdShortVideo())) {
                        viewModel.videos.remove(i);
                        if (i < currentPosition) {
                            currentPosition--;
                        }
                    }
                }
                Logger2.d(logTag, "-->data size:" + viewModel.videos.size());
                //如果删除的item是最后一条,加载更多
                if (currentPosition >= viewModel.videos.size() - 1) {
                    onLoadMore(binding.refreshLayout);
                } else {
                    videoAdapter.notifyDataSetChanged();
                }
            } else {
                showToastRes(R.string.unblock_success);
            }
        });
    }

    /**
     * Runs once the player is prepared: the spinner is removed, volume is set to full, and the
     * cover image gives way to the video.
     */
    private void hidePlaceholderOnPrepared(ImageView loadingView, ImageView thumbnailView, MediaPlayer mediaPlayer) {
        hideView(loadingView);
        mediaPlayer.setVolume(1.0F, 1.0F);
        thumbnailView.setVisibility(View.GONE);
    }

    /**
     * Reloads the same URL to loop, and starts it only while the fragment is resumed and visible.
     */
    private void onPlaybackCompleted(VideoView videoView, String videoUrl, MediaPlayer mediaPlayer) {
        VideoPlayerHelper.playVideo(getContext(), videoView, videoUrl);
        if (isResumed && isVisibleToUser) {
            videoView.start();
        }
    }

    /**
     * Undoes fadeOutView by hiding the image and cancelling its spin animation.
     */
    public final void hideView(ImageView loadingView) {
        loadingView.setVisibility(View.GONE);
        AnimationUtils.cancelAnimation(loadingView);
    }

    /**
     * Handles the call button in order: network check, a message event for the host (sent before
     * the VIP check, so non-VIP taps are reported too), a redirect to the VIP page for non-VIP
     * users, and finally a video call invite to the provider.
     */
    public final void onCallInvite(int position) {

        if (!DeviceInfo2.isNetworkConnected()) {
            ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
            return;
        }

        ShortVideoModel video = viewModel.videos.get(position);
        if (EmptyChecks.isNotEmpty(video)) {
            viewModel.sendMsgEvent(video.getUserIdShortVideo(), 7);
        }

        if (!LoginSession.getInstance().isVip()) {
            WindowLauncher.openVipPage(getContext(), "P00027", false);
            return;
        }

        if (EmptyChecks.isEmpty(video)) {
            return;
        }

        ShortHostUserModel hostUser = video.getProviderInfoShortVideo();

        if (EmptyChecks.isEmpty(hostUser)) {
            return;
        }
        CallInviteActivity.launch(getContext(), new GoInviteData(hostUser.getUserIdShortHostUser(), "video"));
    }

    /**
     * Receives the layout manager's paging events and is the only place where a page swipe changes
     * currentPosition.
     */
    public final PageChangeCallback pageListener = new PageChangeCallback() {
        @Override
        public void onPageRelease(boolean isNext, int position) {
            // Stops the released page only on a forward move past the first item and not at the
            // bottom of the list.
            if (isNext && position > 0 && !atBottom) {
                stopVideoAt(position);
            }
        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {
            // Each newly selected page starts from the beginning instead of inheriting the offset
            // of the previous page.
            savedPosition = 0;
            Logger2.d(logTag, "onPageSelected->isBottom->" + isBottom + "," + position);
            // A reselect of the page already current does not call playVideoAt again.
            if (currentPosition != position) {
                playVideoAt(position);
            }
            currentPosition = position;
            atBottom = isBottom;
        }

        @Override
        public void onInitComplete() {
            // Mode 1 (refresh or first load) normally jumps to item 0, but right after a block it
            // keeps the adjusted currentPosition. Mode 2 (load more) always keeps the current
            // page.
            if (loadMode == 1) {
                if (hasBlocked) {
                    hasBlocked = false;
                } else {
                    currentPosition = 0;
                }
                Logger2.d(logTag, "-->currentPlayPosition:" + currentPosition);
                savedPosition = 0;
                playVideoAt(currentPosition);
                loadHostAt(currentPosition);
            } else if (loadMode == 2) {
                playVideoAt(currentPosition);
                loadHostAt(currentPosition);
            }
        }
    };

    /**
     * Shows a loading indicator and asks the server for the user's block/follow state. On success
     * it opens the more dialog with the block flag; on failure it only logs and hides the
     * indicator, so no dialog appears.
     */
    public final void checkBlockStatus(String videoUrl, String userId) {

        showDefaultLoading();

        ApiRepository.getInstance(ApiClient.getInstance().create(ApiService.class))
                .getFollow(userId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BlockAndFollowModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.logError(logTag, "-->getBlockAndFollowStatus onFailure: code=" + code + ",msg=" + msg);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(BlockAndFollowModel response) {
                        dismissLoading();
                        showMoreDialog(videoUrl, userId, response.getBlackFlag());
                    }
                });
    }

    /**
     * Builds the block/report dialog from the server block flag. Block type 0 first goes through a
     * confirmation dialog, while other types go straight to deleteVideo; the outcome arrives
     * through the deleteResult observer.
     */
    public final void showMoreDialog(String videoUrl, String userId, int blackFlag) {

        ReportDialog reportDialog = new ReportDialog(getContext(), blackFlag);

        reportDialog.setListener(new ReportDialog.Listener() {
            @Override
            public void onBlock(int type) {
                if (type == 0) {
                    showBlockConfirm(type, userId);
                } else {
                    viewModel.deleteVideo(type, userId);
                }
            }

            @Override
            public void onReport() {
                onEvent("E00308");
                // The report page URL comes from the init config, with the video URL, report type
                // 3 and the logged-in user's own id (not the host's) appended as parameters.
                String url = InitManager.getInstance().getInitModel().getInitConfigInit().getReportInitConfig();
                Map<String, String> params = new HashMap<>();
                params.put("reportUrl", videoUrl);
                params.put("reportType", String.valueOf(3));
                params.put("userId", LoginSession.getInstance().getUser().getUserIdUser());
                url = UrlUtils.appendParams(url, params);
                RouteUtils.open(getContext(), url, null);
            }
        });

        reportDialog.show();
    }

    /**
     * Only the positive button performs the block, so closing the dialog any other way leaves the
     * feed unchanged.
     */
    public final void showBlockConfirm(int type, String userId) {
        AlertDialog alertDialog = new AlertDialog(getContext());
        alertDialog.setMessage(R.string.block_tips_msg);
        alertDialog.setPositiveButton(ResourceUtils.getString(R.string.base_ok), v -> blockAndDismiss(type, userId, alertDialog, v));
        alertDialog.show();
    }

    /**
     * Starts the block request and closes the confirmation dialog; its result reaches the
     * deleteResult observer.
     */
    private void blockAndDismiss(int type, String userId, AlertDialog alertDialog, View view) {
        viewModel.deleteVideo(type, userId);
        alertDialog.dismiss();
    }

    /**
     * Makes the loading image visible and spins it on a 2000 ms cycle; hideView reverses both
     * steps.
     */
    public final void fadeOutView(ImageView loadingView) {
        loadingView.setVisibility(View.VISIBLE);
        AnimationUtils.startSpinAnimation(loadingView, 2000L);
    }
}
