/*
 * Header view for a chat page that shows a provider's profile and album. The constructor inflates
 * the layout and wires a click on the head area to open that user's page. setProviderChatInfo then
 * fills in the text, avatar and flag, and, when an album exists, a horizontal album list. Tapping
 * an album entry either plays a video or opens a full-screen image previewer, both using the
 * report URL from InitManager and the constructor's userId.
 */
package com.obmenex.live.workshop.roomchat.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obmenex.live.R;
import com.obmenex.live.basebean.user.ProviderAlbumModel;
import com.obmenex.live.basebean.user.ProviderChatModel;
import com.obmenex.live.databinding.LayoutChatPageTopBinding;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.hotcenter.adapter.BannerAdapter;
import com.velronor.calories.dragdropview.ImagePreviewer;
import com.velronor.calories.dragdropview.config.DiootoConfig;
import com.velronor.calories.dragdropview.config.ImageModel;
import com.velronor.calories.ui.BasePlayActivity;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import app.call.InitManager;

import app.common.StringUtils;
import app.common.EmptyChecks;

import ui.ImageLoader;

import image.ImageOptions;

public class ChatPageTopView extends FrameLayout {
    public LayoutChatPageTopBinding binding;
    public final Context context;
    public BannerAdapter bannerAdapter;

    /**
     * Id of the user this header belongs to. It is used to open their page, to start video
     * playback and by the previewer.
     */
    public final String userId;

    public ChatPageTopView(@NonNull Context context, String userId) {
        super(context);
        this.context = context;
        this.userId = userId;
        initView();
    }


    public final void initView() {
        // Because the parent is null, the layout's root layout_ attributes are not applied, and
        // addView gives the root this FrameLayout's default params.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_chat_page_top, null, false);
        addView(binding.getRoot());
        binding.clTopHead.setOnClickListener(this::onUserClick);
    }


    @SuppressLint("SetTextI18n")
    public void setProviderChatInfo(ProviderChatModel providerChatModel) {
        // A null or empty model leaves the header unchanged.
        if (EmptyChecks.isEmpty(providerChatModel)) {
            return;
        }

        binding.clTopHead.setVisibility(VISIBLE);
        // Name and region each go through StringUtils.truncate with a limit of 16. The age follows
        // the name after a comma.
        String nameTruncate = StringUtils.truncate(providerChatModel.getNickNameProviderChat(), 16);
        String regionTruncate = StringUtils.truncate(providerChatModel.getRegionProviderChat(), 16);
        binding.tvHostName.setText(nameTruncate + "," + providerChatModel.getAgeProviderChat());
        binding.tvHostPersonalMessage.setText(regionTruncate);
        String onlineState = providerChatModel.getOnlineState();
        // Shown only when onlineState equals "online"; any other value, including null, hides it.
        binding.ivPageClose.setVisibility("online".equals(onlineState) ? VISIBLE : GONE);
        ImageLoader.load(binding.ivHead, providerChatModel.getFaceProviderChat());
        ImageLoader.loadWithOptions(binding.ivPageReport, providerChatModel.getRegionFlagProviderChat(), new ImageOptions().setPlaceholder(R.mipmap.ic_country_flag_default));
        // Without album entries the method returns here, so rvImg and bannerAdapter keep whatever
        // a previous call set.
        if (EmptyChecks.isEmpty(providerChatModel.getAlbumProviderChat())) {
            return;
        }

        binding.rvImg.setVisibility(VISIBLE);
        // Each call builds a new layout manager and BannerAdapter, replacing the previous list and
        // its click listener.
        binding.rvImg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        bannerAdapter = new BannerAdapter(providerChatModel.getAlbumProviderChat());
        bannerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (EmptyChecks.isNotEmpty(bannerAdapter.getData())) {
                    handleAlbumItemClick(bannerAdapter.getData().get(position), position);
                }
            }
        });
        binding.rvImg.setAdapter(bannerAdapter);
    }


    /**
     * 点击顶部用户信息
     *
     * @param v view
     */
    private void onUserClick(View v) {
        if (StringUtils.isNotBlank(userId)) {
            HostUserActivity.launch(context, userId);
        }
    }


    /**
     * 处理相册里面每一个图片的点击事件
     *
     * @param providerAlbumModel providerAlbumModel
     */
    public final void handleAlbumItemClick(ProviderAlbumModel providerAlbumModel, int position) {
        // Entries of type 2 go straight to the player with their URL; every other type opens the
        // previewer.
        if (providerAlbumModel.getTypeProviderAlbum() == 2) {
            playVideo(providerAlbumModel.getUrlProviderAlbum(), userId);
        } else {
            List<ProviderAlbumModel> datas = bannerAdapter.getData();
            if (EmptyChecks.isEmpty(datas)) {
                return;
            }

            List<ImageModel> imageModels = new ArrayList<>();
            int previewPosition = 0;
            // Builds the preview list from the whole album. Type 2 entries add their cover
            // picture, type 1 entries add their URL, and other types are skipped. previewPosition
            // records the list size when the loop reaches the tapped index, turning an adapter
            // position into a preview index. For example, with types [1, 5, 1] and a tap at 2,
            // only one model precedes it, so the preview opens at 1.
            for (int i = 0; i < datas.size(); i++) {
                ProviderAlbumModel providerAlbumModel1 = datas.get(i);
                if (i == position) {
                    previewPosition = imageModels.size();
                }
                if (providerAlbumModel1.getTypeProviderAlbum() == 2) {
                    imageModels.add(new ImageModel(3, providerAlbumModel1.getVideoCoverPictureProviderAlbum()));
                } else if (providerAlbumModel1.getTypeProviderAlbum() == 1) {
                    imageModels.add(new ImageModel(4, providerAlbumModel1.getUrlProviderAlbum()));
                }
            }
            // If a skipped entry was tapped last, previewPosition equals the list size and the
            // clamp moves it to the last model. An empty list clamps to -1, but showImagePreview
            // then opens nothing.
            showImagePreview(imageModels, Math.min(previewPosition, imageModels.size() - 1));
        }
    }

    /**
     * 播放视频
     */
    public final void playVideo(String playUrl, String userId) {
        BasePlayActivity.startPlayer(context, playUrl, InitManager.getInstance().getInitModel().getInitConfigInit().getReportInitConfig(), userId);
    }

    private void loadPreviewImage(List<ImageModel> imageModels,SketchImageView view, int position) {
        // Called by the previewer for page p; it loads that model's URL into the page's
        // SketchImageView.
        view.displayImage(imageModels.get(position).getUrl());
    }

    /**
     * 查看大图
     *
     * @param imageModels imageModels
     * @param position    position
     */
    public final void showImagePreview(List<ImageModel> imageModels, int position) {
        // views(binding.rvImg, R.id.icon_image) ties the previewer to the image views inside the
        // album list, and each page is loaded through loadPreviewImage.
        if (EmptyChecks.isNotEmpty(imageModels) && imageModels.size() > 0) {
            new ImagePreviewer(context)
                    .indicatorType(0)
                    .images(imageModels)
                    .reportUrl(InitManager.getInstance().getInitModel().getInitConfigInit().getReportInitConfig())
                    .userId(userId)
                    .displayType(DiootoConfig.DEFAULT_TYPE)
                    .immersive(true)
                    .position(position, 0)
                    .views(binding.rvImg, R.id.icon_image)
                    .onLoadImage(
                            (v, p) -> {
                                loadPreviewImage(imageModels, v, p);
                            })
                    .start();
        }
    }

}
