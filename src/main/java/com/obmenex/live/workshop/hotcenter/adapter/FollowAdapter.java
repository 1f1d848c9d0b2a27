package com.obmenex.live.workshop.hotcenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.user.FollowingModel;
import com.netease.nim.uikit.R;

import java.util.List;

import app.common.StringUtils;

import ui.ImageLoader;

import image.ImageOptions;

/**
 * Binds a followed user: circle-cropped face, nickname, an optional flag and the region text.
 */
public class FollowAdapter extends BaseQuickAdapter<FollowingModel, BaseViewHolder> {
    public ImageOptions imageOptions = new ImageOptions()
            .circleCrop()
            .placeholder(R.mipmap.im_face_default)
            .error(R.mipmap.im_face_default);


    public FollowAdapter(List<FollowingModel> data) {
        super(2131558507, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FollowingModel model) {
        ImageLoader.displayWithOptions(holder.getView(2131362290), model.getFaceFollowing(), imageOptions);

        // 设置昵称
        holder.setText(2131362929, model.getNickNameFollowing());
        // 设置国旗
        if (StringUtils.isEmpty(model.getRegionFlagFollowing())) {
            // The flag view is hidden when no flag is given, so a recycled row does not show the
            // previous user's flag. It is shown again before a new flag loads.
            holder.setGone(2131362327, true);
        } else {
            holder.setGone(2131362327, false);
            ImageLoader.display(holder.getView(2131362327), model.getRegionFlagFollowing());
        }


        holder.setText(2131362891, model.getRegionFollowing());
    }
}
