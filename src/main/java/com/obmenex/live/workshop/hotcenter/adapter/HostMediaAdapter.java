/*
 * Feeds the host profile banner and picks a video or an image holder per item from the media type.
 * onCreateHolder and onBindView must agree on that type: type 1 gets a VideoHolder and its cover
 * image, and types 2 to 4 get an ImageHolder and the media URL. The list passed in is copied into
 * mediaList at construction, and getData returns that copy. All images share one options object
 * with rounded corners and a banner default image.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmenex.live.basebean.user.ProviderMediaModel;
import com.obmenex.live.workshop.hotcenter.viewholder.VideoHolder;
import com.youth.banner.util.BannerUtils;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

import app.common.ScreenUtils;
import app.view.RoundedBitmapTransform;

import ui.ImageLoader;

import image.ImageOptions;

public class HostMediaAdapter
        extends com.youth.banner.adapter.BannerAdapter<ProviderMediaModel, RecyclerView.ViewHolder> {
    /**
     * Filled once from the constructor argument; getData returns this list rather than the
     * banner's own data.
     */
    public final List<ProviderMediaModel> mediaList = new ArrayList<>();
    public final ImageOptions indicatorOptions;

    public HostMediaAdapter(Context context, List<ProviderMediaModel> mediaList) {
        super(mediaList);
        this.mediaList.addAll(mediaList);

        // A radius of 25 dp, converted to pixels for the current screen.
        RoundedBitmapTransform indicatorTransform = new RoundedBitmapTransform(context, ScreenUtils.dp2px(25F));
        // Only the last two of the four corner flags are set, so two corners stay square.
        indicatorTransform.setCorners(false, false, true, true);

        indicatorOptions = new ImageOptions()
                .placeholder(R.mipmap.banner_default)
                .error(R.mipmap.banner_default)
                .transform(indicatorTransform);
    }

    public List<ProviderMediaModel> getData() {
        return mediaList;
    }

    @Override
    public int getItemViewType(int position) {
        // The media type doubles as the view type, so onCreateHolder receives it directly;
        // getRealData maps the banner position to its data item.
        return getRealData(position).getTypeProviderMedia();
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, ProviderMediaModel model, int position, int size) {
        // Reads the view type from the holder. The casts below hold only as long as onCreateHolder
        // builds the matching class for each type.
        switch (holder.getItemViewType()) {
            case 1:
                VideoHolder videoHolder = (VideoHolder) holder;
                ImageLoader.displayWithOptions(videoHolder.thumbnail, model.getVideoFaceCoverProviderMedia(), indicatorOptions);
                break;

            case 2:
            case 3:
            case 4:
                ImageHolder imageHolder = (ImageHolder) holder;
                ImageLoader.displayWithOptions(imageHolder.imageView, model.getUrlProviderMedia(), indicatorOptions);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 1:
                // 视频
                holder = new VideoHolder(BannerUtils.getView(parent, R.layout.host_banner_video));
                break;

            case 2:
            case 3:
            case 4:
            // Any unknown type also gets an image holder, so creation never fails, but onBindView
            // has no case for it and loads no image.
            default:
                holder = new ImageHolder(BannerUtils.getView(parent, R.layout.host_banner_image));
                break;
        }

        return holder;
    }
}
