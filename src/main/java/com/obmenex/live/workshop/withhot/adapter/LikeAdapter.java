package com.obmenex.live.workshop.withhot.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.LikeModel;
import com.netease.nim.uikit.R;

import java.util.List;

import app.common.StringUtils;

import ui.ImageLoader;

import image.ImageOptions;

/**
 * Liked-user items: avatar with fallback, online badge, region flag, name and talk price.
 */
public class LikeAdapter extends BaseQuickAdapter<LikeModel, BaseViewHolder> {
    public final ImageOptions imageOptions = ImageOptions.standard()
            .placeholder(R.mipmap.default_anchor)
            .error(R.mipmap.default_anchor);

    public LikeAdapter(List<LikeModel> list) {
        super(R.layout.item_like, list);
    }

    @Override
    public void convert(BaseViewHolder holder, LikeModel item) {
        // The online badge is hidden only when the status is 0.
        holder.setGone(R.id.iv_status, item.getOnlineLike() == 0);
        ImageLoader.loadWithOptions(((ImageView) holder.getView(R.id.iv_avatar)),
                item.getFaceLike(), imageOptions);
        // An empty flag hides the view. The other branch shows the view and loads the
        // image.
        if (StringUtils.isEmpty(item.getRegionFlagLike())) {
            holder.setGone(R.id.iv_region, true);
        } else {
            holder.setGone(R.id.iv_region, false);
            ImageLoader.load((ImageView) holder.getView(R.id.iv_region), item.getRegionFlagLike());
        }
        // An empty name makes the name invisible. The other branch makes the name visible and
        // sets the text.
        if (StringUtils.isEmpty(item.getNickNameLike())) {
            holder.setVisible(R.id.tv_name, false);
        } else {
            holder.setVisible(R.id.tv_name, true);
            holder.setText(R.id.tv_name, item.getNickNameLike());
        }
        holder.setText(R.id.tv_price, item.getTalkPriceLike());
    }
}
