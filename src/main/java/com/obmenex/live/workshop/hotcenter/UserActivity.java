/*
 * Shows one user's profile, loaded by the id passed in the launching intent. refreshUser shows a
 * loading indicator and asks HostUserViewModel for the user. Results come back through the
 * userLiveData and errorLiveData observers registered in onInitData, and both paths dismiss the
 * indicator. bindUser then fills the images, the text and the video, tag and album lists, building
 * each list's adapter the first time it has data. Album and video taps return through the static
 * helpers, and profileEditPending makes onResume reload the profile after the editor closes.
 */
package com.obmenex.live.workshop.hotcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmenex.live.basebean.MySelfModel;
import com.obmenex.live.basebean.VideoModel;
import com.obmenex.live.basebean.init.InitModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.ActivityMyPersonalBinding;
import com.obmenex.live.workshop.hotcenter.adapter.LabelAdapter;
import com.obmenex.live.workshop.hotcenter.adapter.UserAlbumAdapter;
import com.obmenex.live.workshop.hotcenter.adapter.UserVideoAdapter;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.dragdropview.ImagePreviewer;
import com.velronor.calories.dragdropview.config.DiootoConfig;
import com.velronor.calories.dragdropview.config.ImageModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.ui.BasePlayActivity;
import com.velronor.calories.view.SpacesItemDecoration;
import com.netease.nim.uikit.R;

import app.aspect.SingleClick;
import app.call.InitManager;
import app.common.EmptyChecks;
import app.common.ScreenUtils;
import app.common.StringUtils;
import image.ImageOptions;
import route.RouteUtils;
import ui.ImageLoader;
import ui.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.panpf.sketch.SketchImageView;

public class UserActivity extends BaseActivity<ActivityMyPersonalBinding, HostUserViewModel>
        implements View.OnClickListener {

    /**
     * Taken from the "userId" extra in initParams and null when that extra is missing. It is sent
     * to loadUserInfo and added to the page tracking in onPause and onResume.
     */
    public String userId;
    /**
     * Each adapter stays null until its list first has data. The click listeners reach these
     * fields through the static getters below.
     */
    public UserAlbumAdapter albumAdapter;
    public UserVideoAdapter videoAdapter;
    public LabelAdapter tagAdapter;
    // Set when the profile editor is opened, so the user is reloaded on return.
    public boolean profileEditPending;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_my_personal;
    }

    @Override
    public int getBindingVariableId() {
        return 7;
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
    }

    @Override
    public HostUserViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(HostUserViewModel.class);
    }

    @Override
    public void onInitView() {
        bindClickListeners();
        refreshUser();
    }

    public final void bindClickListeners() {
        binding.coverImage.setOnClickListener(this);
        binding.badgeImage.setOnClickListener(this);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtils.applyStatusBar(this, null);
    }

    /**
     * The indicator shown here is dismissed in bindUser or showError when the view model posts a
     * result.
     */
    public final void refreshUser() {
        showDefaultLoading();
        viewModel.loadUserInfo(userId);
    }

    @Override
    public void onInitData() {
        viewModel.userLiveData.observe(this, this::bindUser);
        viewModel.errorLiveData.observe(this, this::showError);
    }

    private void showError(ErrorItem errorItem) {
        dismissLoading();
        showToast(errorItem.getErrorMessage());
    }

    private void bindUser(MySelfModel model) {
        dismissLoading();
        // An empty model leaves every view with its previous content, and the loading indicator is
        // already dismissed above.
        if (EmptyChecks.isEmpty(model)) return;
        loadImages(model);
        bindProfile(model);
    }

    public final void loadImages(MySelfModel model) {
        ImageOptions options = new ImageOptions()
                .setPlaceholder(R.mipmap.avatar_default)
                .setError(R.mipmap.avatar_default);
        // The avatar prefers the poster URL and falls back to the face URL, with the default
        // avatar as placeholder and error image. The background always uses the face URL.
        if (StringUtils.isNotEmpty(model.getPosterMySelf())) {
            ImageLoader.display(binding.avatarImage, model.getPosterMySelf(), options);
        } else {
            ImageLoader.display(binding.avatarImage, model.getFaceMySelf(), options);
        }
        ImageLoader.display(binding.backImage, model.getFaceMySelf(), ImageOptions.defaults().setPlaceholder(R.mipmap.im_face_default).setError(R.mipmap.im_face_default));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The cover image acts as a back button and closes the screen.
        if (v == binding.coverImage) {
            finish();
        } else if (v == binding.badgeImage) {
            InitModel initModel = InitManager.getInstance().getInitModel();
            // The edit route opens only when the init model, its config and the edit config are
            // all present; otherwise the tap does nothing. The flag is set before routing so that
            // onResume reloads the user.
            if (EmptyChecks.isNotEmpty(initModel) && EmptyChecks.isNotEmpty(initModel.getInitConfigInit())
                    && EmptyChecks.isNotEmpty(initModel.getInitConfigInit().getUserInfoEditInitConfig())) {
                profileEditPending = true;
                RouteUtils.open(this, initModel.getInitConfigInit().getUserInfoEditInitConfig(), null);
            }
        }
    }

    public final void bindProfile(MySelfModel model) {
        // The nickname goes into bioText. nameText gets the self-introduction only when it is
        // non-empty; otherwise it keeps its earlier text.
        binding.bioText.setText(model.getNickNameMySelf());
        if (!StringUtils.isEmpty(model.getSelfIntroductionMySelf())) {
            binding.nameText.setText(model.getSelfIntroductionMySelf());
        }
        bindVideos(model);
        // With no tags the tag list is left untouched, so tags from an earlier load stay visible
        // after a reload.
        if (EmptyChecks.isNotEmpty(model.getTagListMySelf())) {
            ensureTagAdapter();
            tagAdapter.setList(model.getTagListMySelf());
        }
        // Album data decides whether the album list or the empty view is shown, and the two are
        // always toggled together.
        if (EmptyChecks.isNotEmpty(model.getAlbumMySelf())) {
            ensureAlbumAdapter();
            albumAdapter.setList(model.getAlbumMySelf());
            binding.firstList.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.firstList.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public final void ensureAlbumAdapter() {
        // The null check means the layout manager, click listener and 5 dp spacing decoration are
        // added once. A second addItemDecoration call would add the spacing again.
        if (albumAdapter == null) {
            binding.firstList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            albumAdapter = new UserAlbumAdapter();
            albumAdapter.setOnItemClickListener(new AlbumClickListener(this));
            binding.firstList.addItemDecoration(new SpacesItemDecoration(
                    ScreenUtils.dpToPxWithContext(this, 5.0F), ScreenUtils.dpToPxWithContext(this, 5.0F)));
            binding.firstList.setAdapter(albumAdapter);
        }
    }

    public final void ensureTagAdapter() {
        if (tagAdapter == null) {
            // The tag list's layout manager comes from the view model rather than a fixed
            // LinearLayoutManager.
            binding.secondList.setLayoutManager(viewModel.createLayoutManager(this));
            tagAdapter = new LabelAdapter(this, R.color.white);
            binding.secondList.setAdapter(tagAdapter);
        }
    }

    public final void ensureVideoAdapter() {
        if (videoAdapter == null) {
            binding.thirdList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            videoAdapter = new UserVideoAdapter();
            videoAdapter.setOnItemClickListener(new VideoClickListener(this));
            binding.thirdList.addItemDecoration(new SpacesItemDecoration(
                    ScreenUtils.dpToPxWithContext(this, 5.0F), ScreenUtils.dpToPxWithContext(this, 5.0F)));
            binding.thirdList.setAdapter(videoAdapter);
        }
    }

    public void bindVideos(MySelfModel model) {
        // Clearing the shared list first keeps a reload from stacking entries. The list holds at
        // most one item: a model with a video face URL yields one VideoModel with that URL and its
        // cover, which shows the list and its label. Without one, both are hidden.
        viewModel.videoList.clear();
        if (StringUtils.isNotEmpty(model.getVideoFaceMySelf())) {
            VideoModel videoModel = new VideoModel();
            videoModel.setVideoFaceVideo(model.getVideoFaceMySelf());
            videoModel.setVideoFaceCoverVideo(model.getVideoFaceCoverMySelf());
            viewModel.videoList.add(videoModel);
        }
        if (EmptyChecks.isNotEmpty(viewModel.videoList)) {
            ensureVideoAdapter();
            binding.thirdList.setVisibility(View.VISIBLE);
            binding.followText.setVisibility(View.VISIBLE);
            videoAdapter.setList(viewModel.videoList);
        } else {
            binding.followText.setVisibility(View.GONE);
            binding.thirdList.setVisibility(View.GONE);
        }
    }

    public final void openVideo(String url) {
        BasePlayActivity.startPlayerWithUrl(this, url);
    }

    @Override
    public void onPause() {
        super.onPause();
        HashMap<String, Object> map = new HashMap<>();
        map.put("toUserId", userId);
        // Both lifecycle hooks send the same page code with the viewed user's id. onPause sends a
        // forward event and onResume a load event.
        trackForwardWithParams("P00023", map);
    }

    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("toUserId", userId);
        trackLoadWithParams("P00023", map);
        // Reload the user after returning from the profile editor.
        if (profileEditPending) {
            // Clearing the flag before refreshing gives one reload per editor visit, not one on
            // every later resume.
            profileEditPending = false;
            refreshUser();
        }
    }

    public static UserVideoAdapter getVideoAdapter(UserActivity activity) {
        return activity.videoAdapter;
    }

    public static UserAlbumAdapter getAlbumAdapter(UserActivity activity) {
        return activity.albumAdapter;
    }

    /**
     * Takes a raw List so the album adapter's data can be passed straight in; showImageViewer
     * iterates its elements as String URLs.
     */
    public static void showImages(UserActivity activity, List urls, int position) {
        activity.showImageViewer(urls, position);
    }

    public static void playVideo(UserActivity activity, String url) {
        activity.openVideo(url);
    }

    public final void showImageViewer(List<String> urls, int position) {
        if (EmptyChecks.isNotEmpty(urls) && urls.size() > 0) {
            List<ImageModel> data = new ArrayList<>();
            for (String url : urls) {
                data.add(new ImageModel(5, url));
            }
            if (data.size() <= 0) return;
            // The previewer opens at the tapped position and is given the album list and the
            // icon_image id. Each page's image is loaded by index through loadPreviewImage.
            new ImagePreviewer(this)
                    .indicatorType(0)
                    .images(data)
                    .displayType(DiootoConfig.DEFAULT_TYPE)
                    .immersive(true)
                    .position(position, 0)
                    .views(binding.firstList, R.id.icon_image)
                    .onLoadImage((view, pos) -> loadPreviewImage(data, view, pos))
                    .start();
        }
    }

    /**
     * index must fall within data, which holds one ImageModel per album URL, in album order.
     */
    public static void loadPreviewImage(List<ImageModel> data, SketchImageView view, int index) {
        view.displayImage(data.get(index).getUrl());
    }
}
