/*
 * Binds each DiscoverModel into an item_discover_full card: online status badge, face image,
 * nickname, price, follow button, an optional video view, a wrapping tag list and a horizontal
 * album strip. Tags and album each get a fresh nested adapter on every bind, HookTagAdapter and
 * AlbumAdapter. A tap on an album thumbnail goes through ItemClickListener, which calls back into
 * openAlbumPreview to open a full-screen ImagePreviewer at that image. The showVideo flag is read
 * both by convert and by the payload path in onBindViewHolder, which redraws only the follow
 * button when notified with payload 1.
 */
package com.obmenex.live.workshop.withhot.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.LabelModel;
import com.obmenex.live.basebean.list.DiscoverModel;
import com.velronor.calories.dragdropview.config.DiootoConfig;
import com.velronor.calories.dragdropview.config.ImageModel;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import app.common.StringUtils;
import app.common.EmptyChecks;

import app.call.InitManager;

import ui.ImageLoader;

import image.ImageOptions;

public class DiscoverFullAdapter extends BaseQuickAdapter<DiscoverModel, BaseViewHolder> {

    /**
     * Used for strings and layout managers, and cast to Activity in setupTags, so this adapter
     * must be built with an Activity or tag binding throws ClassCastException.
     */
    public final Context context;
    /**
     * One shared options object for every face image, with the same drawable as placeholder and
     * error image.
     */
    public final ImageOptions imageOptions = new ImageOptions()
            .placeholder(R.mipmap.ic_default_img)
            .error(R.mipmap.ic_default_img);
    /**
     * Read on every full bind and every payload bind. Changing it affects only rows bound
     * afterwards, because setVisible and setShowVideo do not notify the adapter.
     */
    public boolean showVideo;

    public DiscoverFullAdapter(Context context, List<DiscoverModel> list, boolean showVideo) {
        super(R.layout.item_discover_full, list);
        this.context = context;
        this.showVideo = showVideo;
    }

    /**
     * Static bridge that lets ItemClickListener reach openAlbumPreview with the row's RecyclerView
     * and model plus the clicked index.
     */
    public static void previewAlbum(DiscoverFullAdapter adapter, RecyclerView view, DiscoverModel model, int position) {
        adapter.openAlbumPreview(view, model, position);
    }

    /**
     * Each element of list must be an ImageModel and position must be a valid index, or the cast
     * or get throws.
     */
    public static void showImage(List list, SketchImageView view, int position) {
        view.displayImage(((ImageModel) list.get(position)).getUrl());
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    @Override
    public void convert(BaseViewHolder holder, DiscoverModel discoverModel) {
        // Status values other than 0, 1 and 2 touch nothing, so a recycled view keeps the badge of
        // the row it showed before.
        switch (discoverModel.getOnlineDiscover()) {
            case 0:
                holder.setGone(R.id.ll_status, true);
                break;
            case 1:
                holder.setVisible(R.id.ll_status, true);
                holder.setText(R.id.tv_status_desc, context.getString(R.string.discover_online));
                holder.setBackgroundResource(R.id.iv_status_bg, R.drawable.shape_home_discover_status_green_1);
                break;
            case 2:
                holder.setVisible(R.id.ll_status, true);
                holder.setText(R.id.tv_status_desc, context.getString(R.string.discover_busy));
                holder.setBackgroundResource(R.id.iv_status_bg, R.drawable.shape_home_discover_status_blue_1);
                break;
        }
        ImageLoader.loadWithOptions((ImageView) holder.getView(R.id.iv_face),
                discoverModel.getFaceDiscover(),
                imageOptions);
        holder.setText(R.id.tv_nickName, discoverModel.getNickNameDiscover());
        holder.setText(R.id.tv_price, discoverModel.getTalkPriceDiscover());

        // Worked cases with the block below: video shown and follow status 0 gives a visible
        // button, and status 1 gives a gone button. With no video, status 1 leaves the button
        // invisible, so it still takes its space.
        if (discoverModel.getFollowStatusDiscover() == 0) {
            holder.setVisible(R.id.civ_follow, true);
        } else {
            holder.setVisible(R.id.civ_follow, false);
        }
        if (StringUtils.isNotEmpty(discoverModel.getVideoFaceDiscover()) && showVideo) {
            holder.setVisible(R.id.sf_video_view, true);
            if (discoverModel.getFollowStatusDiscover() == 1) {
                holder.setGone(R.id.civ_follow, true);
            } else {
                holder.setVisible(R.id.civ_follow, true);
            }
        } else {
            holder.setGone(R.id.sf_video_view, true);
        }

        // setGone(id, false) makes the list visible again after a recycled empty-tag row hid it.
        RecyclerView rvTags = holder.getView(R.id.rv_tags);
        if (EmptyChecks.isNotEmpty(discoverModel.getTagListDiscover())) {
            holder.setGone(R.id.rv_tags, false);
            setupTags(rvTags, discoverModel.getTagListDiscover());
        } else {
            holder.setGone(R.id.rv_tags, true);
        }

        RecyclerView rvAlbum = holder.getView(R.id.rv_album);
        setupAlbum(rvAlbum, discoverModel);
    }

    /**
     * Builds a new flexbox manager and adapter on every bind. Tags run left to right and wrap onto
     * new lines from the start edge.
     */
    public final void setupTags(RecyclerView rvTags, List<LabelModel> list) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvTags.setLayoutManager(flexboxLayoutManager);
        HookTagAdapter imageTagAdapter = new HookTagAdapter((Activity) context);
        rvTags.setAdapter(imageTagAdapter);
        imageTagAdapter.addData(list);
    }

    /**
     * An empty or missing album hides the strip and returns before any adapter is set, so whatever
     * a recycled view held stays attached but hidden.
     */
    public final void setupAlbum(RecyclerView rvAlbum, DiscoverModel discoverModel) {
        if (EmptyChecks.isEmpty(discoverModel.getAlbumDiscover())) {
            rvAlbum.setVisibility(View.GONE);
            return;
        }
        rvAlbum.setVisibility(View.VISIBLE);
        rvAlbum.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        AlbumAdapter adapter = new AlbumAdapter(context);
        rvAlbum.setAdapter(adapter);
        adapter.setList(discoverModel.getAlbumDiscover());
        // The listener keeps this row's model and strip, so a click previews this card's album
        // even after the row is rebound.
        adapter.setOnItemClickListener(new ItemClickListener(this, rvAlbum, discoverModel));
    }

    /**
     * The outer checks ensure at least one path before the previewer starts. Each path becomes an
     * ImageModel of type 5. position selects the first image shown, and the report URL is read
     * through the InitManager chain on each call.
     */
    public final void openAlbumPreview(RecyclerView rvAlbum, DiscoverModel discoverModel, int position) {
        if (EmptyChecks.isNotEmpty(discoverModel.getAlbumDiscover())) {
            if (discoverModel.getAlbumDiscover().size() > 0) {
                List<ImageModel> imageModelList = new ArrayList<>();
                for (String imgPath : discoverModel.getAlbumDiscover()) {
                    ImageModel imageModel = new ImageModel(5, imgPath);
                    imageModelList.add(imageModel);
                }
                if (imageModelList.size() > 0) {
                    new com.velronor.calories.dragdropview.ImagePreviewer(getContext())
                            .indicatorType(0)
                            .images(imageModelList)
                            .displayType(DiootoConfig.DEFAULT_TYPE)
                            .immersive(true)
                            .position(position, 0)
                            .reportUrl(InitManager.getInstance().getInitModel().getInitConfigInit().getReportInitConfig())
                            .userId(discoverModel.getUserIdDiscover())
                            .views(rvAlbum, R.id.iv_album)
                            .onLoadImage((sketchImageView, path) -> {
                                // The lambda's second argument is used as an index into
                                // imageModelList, so it must be below the album size.
                                sketchImageView.displayImage(imageModelList.get(path).getUrl());
                            })
                            .start();
                }
            }
        }
    }

    /**
     * A non-empty payload list triggers a partial bind: only the first payload is read, and it
     * must be an Integer or the cast throws. Flag 1 redraws the follow button, any other flag
     * changes nothing, and an empty list falls through to a full bind through convert.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.size() > 0) {
            DiscoverModel itemModel = getData().get(position);
            int flag = (int) payloads.get(0);
            if (flag == 1) {
                // The button follows the same rules as in convert, for rows with and without a
                // shown video.
                if (StringUtils.isNotEmpty(itemModel.getVideoFaceDiscover()) && showVideo) {
                    holder.getView(R.id.civ_follow).setVisibility(itemModel.getFollowStatusDiscover() == 1 ? View.GONE : View.VISIBLE);
                } else {
                    holder.getView(R.id.civ_follow).setVisibility(itemModel.getFollowStatusDiscover() == 0 ? View.VISIBLE : View.INVISIBLE);
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
