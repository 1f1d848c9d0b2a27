/*
 * Shows discover entries as a vertical, page-at-a-time feed and auto-plays the video of whichever
 * entry is snapped into view. The view model loads entries into its discoverList, which is handed
 * to the adapter; each hasMoreEvent either restarts playback at the first entry or replays the
 * current one, depending on loadMode, which the refresh and load-more callbacks set. The layout
 * manager's page listener drives playVideoAt and stopVideoAt as pages change, while onPause and
 * onResume pause and restart the video at currentPlayPosition, keeping seekPosition as the offset
 * to resume from. Follow, invite and full-screen buttons each check network connectivity first,
 * and view-model errors are routed by error code.
 */
package com.obmenex.live.workshop.withhot;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basebean.list.DiscoverModel;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.customview.EmptyListView;
import com.obmenex.live.databinding.DiscoverFullFragmentBinding;
import com.obmenex.live.listener.ViewPagerLayoutManager;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.obmenex.live.workshop.withhot.adapter.DiscoverFullAdapter;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.ui.BasePlayActivity;
import com.velronor.calories.view.SpacesItemDecoration;
import com.netease.nim.uikit.R;

import app.aspect.SingleClick;
import app.call.InitManager;
import app.common.AnimationUtils;
import app.common.DeviceInfo2;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.ScreenUtils;
import app.common.StringUtils;
import app.common.UrlUtils;
import app.common.ValueReader;
import app.common.VideoPlayerHelper;
import app.dialog2.BusyDialog;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import pager.PageChangeCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import route.RouteUtils;

import ui.ResourceUtils;

/**
 *  Full-screen discover
 */
public class DiscoverFullFragment extends BaseFragment<DiscoverFullFragmentBinding, DiscoverFullViewModel>
                                                implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, OnItemChildClickListener {
    /**
     * Created in onInitView; onPause and onResume return early while it is still null.
     */
    public DiscoverFullAdapter adapter;
    /**
     * Whether the fragment is currently resumed
     */
    public boolean isResumed = false;
    /**
     * Paging layout manager whose page callbacks start and stop playback; also used to find the
     * item view for a position.
     */
    public ViewPagerLayoutManager layoutManager;
    /**
     * Read from the arguments by initParams; pauseVideoAt does nothing unless it equals 1.
     */
    public int pageIndex;
    /**
     * Adapter position of the playing item, or -1 before any item has been selected, in which case
     * onPause, onResume and onInitComplete skip playback work.
     */
    public int currentPlayPosition = -1;
    /**
     * Playback offset saved by pauseVideoAt; playVideoAt seeks to it when it is above 0, and page
     * selection or a refresh result resets it to 0.
     */
    public int seekPosition = 0;
    /**
     * 1 after a pull-to-refresh, 2 after a load-more; onRefreshResult reads it to decide where
     * playback restarts.
     */
    public int loadMode = 1;
    /**
     * Last isBottom value reported by onPageSelected; while true, onPageRelease leaves the
     * released video playing.
     */
    public boolean isBottom = false;

    public static final String logTag = DiscoverFullFragment.class.getSimpleName();

    /**
     * The index is stored in the arguments, read back by initParams and handed to the view model
     * in onInitView.
     */
    public static DiscoverFullFragment newInstance(int index) {
        DiscoverFullFragment fragment = new DiscoverFullFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.discover_full_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void onInitView() {
        // The page index must reach the view model before the first load is requested on the next
        // line.
        viewModel.pageIndex = pageIndex;
        viewModel.loadDiscoverList(1);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        layoutManager = new ViewPagerLayoutManager(getContext(), LinearLayoutManager.VERTICAL);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dpToPxWithContext(getContext(), 15.0F), ScreenUtils.dpToPxWithContext(getContext(), 10.0F)));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the view model's list, so onRefreshResult only has to notify it;
        // isResumed is passed as a boolean value, so later changes reach the adapter through
        // setShowVideo.
        adapter = new DiscoverFullAdapter(getActivity(), viewModel.discoverList, isResumed);
        binding.recyclerView.setAdapter(adapter);

        layoutManager.setPageListener(new PageChangeCallback() {
            @Override
            public void onInitComplete() {

                Logger2.logWarning("TAG", "onInitComplete:");
                // Replays the remembered position once the layout manager reports its first
                // layout, as long as something was selected before.
                if (currentPlayPosition != -1) {
                    playVideoAt(currentPlayPosition);
                }

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Logger2.logWarning("TAG", "onPageRelease: isNext： " + isNext + ", position: " + position);
                // Stops only when the release comes with isNext, the position is past the first
                // item and the feed is not at the bottom.
                if (isNext && position > 0 && !isBottom) {
                    stopVideoAt(position);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Logger2.logWarning("TAG", "onPageSelected: position " + position + ", isBottom: " + isBottom + ", currentPlayPosition: " + currentPlayPosition);
                // A newly selected page starts from the beginning rather than from another item's
                // saved offset.
                seekPosition = 0;
                // Playing a video
                if (currentPlayPosition != position) {
                    playVideoAt(position);
                }
                currentPlayPosition = position;
                DiscoverFullFragment.this.isBottom = isBottom;
            }
        });
        EmptyListView emptyListView = new EmptyListView(getActivity());
        adapter.setEmptyView(emptyListView);
        // Only these three ids reach onItemChildClick; a tap elsewhere on the item goes to
        // onDiscoverItemClick.
        adapter.addChildClickViewIds(R.id.iv_follow, R.id.iv_invite, R.id.iv_full);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> onDiscoverItemClick(adapter, view, position));
    }

    /**
     * Logs the event and opens the host's profile, then records the position so that onResume
     * replays this item on return.
     */
    private void onDiscoverItemClick(BaseQuickAdapter adapter, View view, int position){
        onEvent("E00044", ((DiscoverModel) this.adapter.getData().get(position)).getUserIdDiscover());
        HostUserActivity.launch(getContext(), ((DiscoverModel) this.adapter.getData().get(position)).getUserIdDiscover());
        currentPlayPosition = position;
    }

    @Override
    public DiscoverFullViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(DiscoverFullViewModel.class);
    }

    @Override
    public void initParams(){
        // Reads the index stored by newInstance.
        pageIndex = ValueReader.getBundleInt(getArguments(), "pageIndex");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SingleClick
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Every branch returns with a toast when there is no network, before any event is logged
        // or request made.
        switch (view.getId()) {
            case R.id.iv_follow:
                if (!DeviceInfo2.isNetworkConnected()) {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
                    return;
                }
                onEvent("E00045");
                // The position is passed along so that the follow result can refresh the matching
                // item in onFollowSuccess.
                viewModel.followUser((DiscoverModel) this.adapter.getData().get(position), position);
                break;

            case R.id.iv_invite:
                if (!DeviceInfo2.isNetworkConnected()) {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
                    return;
                }
                DiscoverModel userInfo = viewModel.discoverList.get(position);
                onEvent("E00047", userInfo.getUserIdDiscover());
                CallInviteActivity.launch(getContext(), new GoInviteData(userInfo.getUserIdDiscover(), "discover"));
                break;

            case R.id.iv_full:
                if (!DeviceInfo2.isNetworkConnected()) {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
                    return;
                }
                onEvent("E00046", ((DiscoverModel) this.adapter.getData().get(position)).getUserIdDiscover());
                // The inline video is stopped before the full-screen player opens, so the two do
                // not play at once.
                stopVideoAt(position);
                openVideoDetail(position);
                break;

            default:
                break;
        }
    }

    /**
     * Opens the full player with the entry's video URL, the report config taken from the init
     * data, and the entry's user id.
     */
    public final void openVideoDetail(int position){
        DiscoverModel model = (DiscoverModel) this.adapter.getData().get(position);
        BasePlayActivity.startPlayer(getContext(), model.getVideoFaceDiscover(), InitManager.getInstance().getInitModel().getInitConfigInit().getReportInitConfig(), model.getUserIdDiscover());
    }

    /**
     * Shows the dialog in any case; the nickname and avatar are filled in only when the view model
     * has a selected model.
     */
    public final void showBalanceDialog(){
        BusyDialog dialog = new BusyDialog(getContext());
        DiscoverModel model = viewModel.getSelectedModel();
        if(EmptyChecks.isNotEmpty(model)) {
            dialog.setUserInfo(model.getNickNameDiscover(), model.getFaceDiscover());
        }
        dialog.show();
    }

    /**
     * Pauses the item's video and stores its current position in seekPosition so playVideoAt can
     * seek back to it.
     */
    public final void pauseVideoAt(int position){
        // Returns silently unless pageIndex is 1, the position is within the data, the list has
        // laid out children, the item view exists and the entry has a video URL.
        if(pageIndex != 1){
            return;
        }
        if (EmptyChecks.isEmpty(adapter.getData())) {
            return;
        }

        if (position >= adapter.getData().size()) {
            return;
        }

        if (binding.recyclerView.getChildAt(0) == null) {
            return;
        }

        if (layoutManager == null || layoutManager.findViewByPosition(position) == null) {
            return;
        }
        DiscoverModel userInfo = (DiscoverModel) adapter.getData().get(position);
        if (StringUtils.isEmpty(userInfo.getVideoFaceDiscover())) {
            return;
        }
        VideoView videoView = layoutManager.findViewByPosition(position).findViewById(R.id.vv_player);
        if (videoView == null) {
            return;
        }
        // The offset is saved only while playing, so pausing a stopped video keeps the earlier
        // seekPosition.
        if(videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    /**
     * Unlike pauseVideoAt, this saves no offset and applies to every pageIndex; each guard returns
     * silently when the item has no video or view.
     */
    public final void stopVideoAt(int position){
        if (EmptyChecks.isEmpty(adapter.getData())) {
            return;
        }

        if (position >= adapter.getData().size()) {
            return;
        }

        DiscoverModel userInfo = (DiscoverModel) adapter.getData().get(position);
        if (StringUtils.isEmpty(userInfo.getVideoFaceDiscover())) {
            return;
        }

        if (layoutManager == null || layoutManager.findViewByPosition(position) == null) {
            return;
        }

        VideoView videoView = layoutManager.findViewByPosition(position).findViewById(R.id.vv_player);
        if (videoView == null) {
            return;
        }
        videoView.stopPlayback();
    }

    public final void showLoadingView(ImageView imageView) {
        // The spinner stays visible while the video loads and is hidden again by onVideoPrepared.
        imageView.setVisibility(View.VISIBLE);
        AnimationUtils.startSpinAnimation(imageView, 2000L);
    }

    public final void hideLoadingView(ImageView imageView){
        AnimationUtils.cancelAnimation(imageView);
        imageView.setVisibility(View.GONE);
    }


    /**
     * playing a video
     *
     * @param position position
     */
    public final void playVideoAt(int position) {
        // The guards return silently when the position is outside the data, the entry has no video
        // URL, or the item's view, loading image or player is missing.
        if (EmptyChecks.isEmpty(adapter.getData())) {
            return;
        }
        if (position >= adapter.getData().size()) {
            return;
        }

        DiscoverModel userInfo = (DiscoverModel) adapter.getData().get(position);
        final String videoFace = userInfo.getVideoFaceDiscover();
        if (StringUtils.isEmpty(videoFace)) {
            return;
        }

        if (binding.recyclerView.getChildAt(0) == null) {
            return;
        }

        if (layoutManager == null || layoutManager.findViewByPosition(position) == null) {
            return;
        }

        ImageView ivLoading = layoutManager.findViewByPosition(position).findViewById(R.id.iv_loading);
        if (ivLoading == null) {
            return;
        }
        final VideoView videoView = layoutManager.findViewByPosition(position).findViewById(R.id.vv_player);

        if (videoView == null) {
            return;
        }
        // An already playing item is left alone, so the repeated calls from onResume,
        // onInitComplete and onRefreshResult do not restart it.
        if (videoView.isPlaying()) {
            return;
        }
        showLoadingView(ivLoading);
        VideoPlayerHelper.playVideo( getContext(), videoView, videoFace);
        VideoPlayerHelper.bindErrorListener(videoView);
        // On completion the same URL is loaded again, which loops the video.
        videoView.setOnCompletionListener((MediaPlayer mediaPlayer) -> onVideoCompletion(videoView, videoFace, mediaPlayer));
        // With a saved offset the player seeks to it; only without one is the prepared listener
        // installed, the one that hides the spinner and mutes the audio.
        if(seekPosition > 0) {
            videoView.seekTo(seekPosition);
        } else {
            videoView.setOnPreparedListener((MediaPlayer mp) -> onVideoPrepared(ivLoading, videoView, mp));
        }

        // While the fragment is paused the video is loaded but not started.
        if(isResumed) {
            ivLoading.setVisibility(View.VISIBLE);
            videoView.start();
        }
    }

    /**
     * Reloads the finished URL and starts it again only if the fragment is resumed.
     */
    private void onVideoCompletion(VideoView videoView, String url, MediaPlayer mediaPlayer){
        VideoPlayerHelper.playVideo(getContext(), videoView, url);
        if(isResumed) {
            videoView.start();
        }
    }

    private void onVideoPrepared(ImageView imageView, VideoView videoView, MediaPlayer mediaPlayer) {
        hideLoadingView(imageView);
        mediaPlayer.setVolume(0f, 0f);
        // The start is skipped if the video already plays or the fragment is paused.
        if(!videoView.isPlaying()) {
            if(isResumed) {
                videoView.start();
            }
        }
    }

    /**
     * Both indicators are stopped because the result may answer either a refresh or a load-more.
     */
    public void finishRefresh(){
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void observeViewModel() {
        viewModel.hasMoreEvent.observe(this, (is) -> onRefreshResult(is));
        viewModel.followEvent.observe(this, (model) -> onFollowSuccess(model));
        viewModel.errorEvent.observe(this, (error) -> handleError(error));
    }

    /**
     * The Boolean is ignored; the list is redrawn and then mode 1 plays from item 0 with a zero
     * offset, while mode 2 replays currentPlayPosition, for example 5 after loading more while on
     * item 5, which does nothing if 5 is still playing.
     */
    private void onRefreshResult(Boolean result){
        dismissLoading();
        finishRefresh();
        adapter.notifyDataSetChanged();
        if (loadMode == 1) {
            currentPlayPosition = 0;
            seekPosition = 0;
            playVideoAt(0);
        } else if(loadMode == 2){
            playVideoAt(currentPlayPosition);
        }
    }

    private void onFollowSuccess(DiscoverModel model) {
        // The payload 1 asks for a partial rebind of only the entry at the position stored on the
        // model.
        adapter.notifyItemChanged(model.getCurPositionDiscover(), 1);
        showToast(getString(R.string.follow_success));
    }

    private void handleError(ErrorItem item) {
        dismissLoading();
        finishRefresh();
        //The user's balance is insufficient
        if (item.getErrorCode() == 4002) {
            // Opens the insufficient-balance URL from the init config, with the full-transparency
            // parameter added, through the router; code 4003 shows the dialog instead, and every
            // other code shows its message.
            String url = UrlUtils.appendFullTransParam(InitManager.getInstance().getInitModel().getInitConfigInit().getInsufficientBalanceInitConfig());
            RouteUtils.open(getContext(), url, null);
        } else if (item.getErrorCode() == 4003) {
            showBalanceDialog();
        } else {
            showToast(item.getErrorMessage());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger2.logWarning(logTag,"hidden : -->" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // isResumed is cleared before the adapter and player are touched, so that callbacks such
        // as onVideoPrepared will not start playback.
        trackPageEnd("P00008");
        isResumed = false;
        if (adapter == null) {
            return;
        }
        // Hides the video in the adapter, rebinds the current item and pauses its player to keep
        // the offset.
        if(currentPlayPosition != -1) {
            Logger2.logWarning(logTag,"-->onVideoPause");
            adapter.setShowVideo(isResumed);
            adapter.notifyItemChanged(currentPlayPosition);
            pauseVideoAt(currentPlayPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("P00008");
        // Set before playVideoAt so that the call below can start the video.
        isResumed = true;
        if (adapter == null) {
            return;
        }
        // Shows the video again in the adapter and replays the current item, seeking to any offset
        // saved on pause.
        if(currentPlayPosition != -1) {
            Logger2.logWarning(logTag,"-->onVideoResume");
            adapter.setShowVideo(isResumed);
            adapter.notifyItemChanged(currentPlayPosition);
            playVideoAt(currentPlayPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SingleClick
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout adSessionHandle) {
        // Mode 2 makes the result replay the current item instead of jumping back to the top.
        viewModel.loadMore(2);
        loadMode = 2;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout adSessionHandle) {
        // Mode 1 makes the result restart playback at the first item.
        viewModel.refresh(1);
        loadMode = 1;
    }
}
