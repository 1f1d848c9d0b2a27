/*
 * Shows a strip of media thumbnails where one item at a time can be marked selected. The selection
 * lives as a flag on each model: selectItem rewrites every flag and redraws the list, and convert
 * reads the flag to choose the frame background. Images are center-cropped and then given rounded
 * corners.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.user.ProviderMediaModel;

import java.util.List;

import app.common.EmptyChecks;

import ui.ImageLoader;
import ui.ResourceUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.netease.nim.uikit.R;

import image.ImageOptions;

public class BannerUserAdapter extends BaseQuickAdapter<ProviderMediaModel, BaseViewHolder> {
    /**
     * CenterCrop is listed before RoundedCorners, so the corners are rounded on the already
     * cropped image.
     */
    public final ImageOptions imageOptions = new ImageOptions()
            .transforms(new CenterCrop(), new RoundedCorners(10))
            .placeholder(R.mipmap.strip_default)
            .error(R.mipmap.strip_default);

    public BannerUserAdapter(List<ProviderMediaModel> data) {
        super(R.layout.item_banner_person, data);
    }

    /**
     * 指定选中的位置
     */
    public void selectItem(int position) {
        // Returns without redrawing when EmptyChecks reports the data as empty.
        if (EmptyChecks.isEmpty(getData())) {
            return;
        }

        // Every flag is rewritten, so only the item at position ends up selected. For 5 items and
        // position 2, only index 2 is true, and a position outside 0 to 4 clears them all.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelectProviderMedia(position == i);
        }

        // A full redraw is needed because both the old and the new selected rows change.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, ProviderMediaModel model) {
        ImageLoader.displayWithOptions(holder.getView(R.id.icon_image), model.getUrlProviderMedia(), imageOptions);
        if (model.isSelectProviderMedia()) {
            // 选中
            holder.setBackgroundResource(R.id.selected_frame, R.drawable.shape_banner_selected_frame);
        } else {
            // Unselected rows get a flat color in place of the frame drawable; both branches set
            // the background so a recycled row never keeps a stale frame.
            holder.setBackgroundColor(R.id.selected_frame, ResourceUtils.getContext().getColor(R.color.strip_unselected_bg));
        }
        // Type 1 shows the video mark and types 2 to 4 hide it; other types leave the mark as the
        // recycled row had it.
        switch (model.getTypeProviderMedia()) {
            case 1:
                holder.setGone(R.id.video_mark_image, false);
                break;
            case 2:
            case 3:
            case 4:
                holder.setGone(R.id.video_mark_image, true);
                break;
        }
    }
}
