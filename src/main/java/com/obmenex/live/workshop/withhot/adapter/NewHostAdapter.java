/*
 * Binds each NewHostModel to a row of adapter_new_host_item. Each row gets an online-status badge,
 * a poster image, a "nickname,age" caption and an optional flag image taken from the model's tags.
 * BaseQuickAdapter calls convert for every row it shows. convert reads the login session on each
 * call, so a change in VIP status shows up when rows are bound again. The blur transform and
 * default image options are built once in the constructor and shared by all rows.
 */
package com.obmenex.live.workshop.withhot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.LabelModel;
import com.obmenex.live.basebean.list.NewHostModel;
import com.netease.nim.uikit.R;

import java.util.List;

import app.call.LoginSession;

import app.common.EmptyChecks;

import com.bumptech.glide.load.MultiTransformation;

import ui.ImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import image.ImageOptions;

public class NewHostAdapter extends BaseQuickAdapter<NewHostModel, BaseViewHolder> {

    /**
     * Used as the Glide request context for blurred posters.
     */
    public final Context context;

    /**
     * Blur followed by a color tint, applied to posters when the viewer is not VIP.
     */
    public final MultiTransformation posterTransform;

    public final ImageOptions imageOptions;

    public NewHostAdapter(Context context, List<NewHostModel> mData) {
        super(R.layout.adapter_new_host_item, mData);
        this.context = context;
        posterTransform = new MultiTransformation<>(
                new BlurTransformation(25, 3),
                new ColorFilterTransformation(Color.parseColor("#4D241050")));

        // Both the placeholder and the error image are the default photo, so a missing or failing
        // poster URL still shows an image.
        imageOptions = new ImageOptions().placeholder(R.drawable.icon_default_photo).error(R.drawable.icon_default_photo);
    }

    @Override
    public void convert(BaseViewHolder holder, NewHostModel model) {

        // Rows are recycled, so a value other than 0, 1 or 2 leaves the badge exactly as the
        // previous row bound to this holder set it.
        switch (model.getOnlineHot()) {
            case 0: // 离线
                holder.setVisible(R.id.v_online, false);
                break;
            case 1: // 在线
                holder.setVisible(R.id.v_online, true);
                holder.setText(R.id.txt_online, getContext().getResources().getString(R.string.discover_online));
                holder.setBackgroundResource(R.id.img_online, R.drawable.img_online_flag);
                break;
            case 2:
                holder.setVisible(R.id.v_online, true);
                holder.setText(R.id.txt_online, getContext().getResources().getString(R.string.discover_busy));
                holder.setBackgroundResource(R.id.img_online, R.drawable.img_busy_flag);
                break;
            default:
                break;
        }
        // Non-VIP viewers get the blurred, tinted poster with the play icon visible. VIP viewers
        // get the plain poster and no play icon.
        if (!LoginSession.getInstance().isVip()) {
            Glide.with(context).load(model.getPosterHot()).apply(ImageOptions.transformOf(posterTransform)).into(((ImageView) holder.getView(R.id.imgHead)));
            holder.setGone(R.id.imgPlay, false);
        } else {
            ImageLoader.load(((ImageView) holder.getView(R.id.imgHead)), model.getPosterHot(), imageOptions);
            holder.setGone(R.id.imgPlay, true);
        }
        // A nickname "Ann" with age 25 shows as "Ann,25".
        holder.setText(R.id.txtHost, model.getNickNameHot() + "," + model.getAgeHot());

        if (EmptyChecks.isEmpty(model.getTagList())) {
            holder.setGone(R.id.img_prop, true);
        } else {
            // Hidden by default. Each tag with bizType 1 and type 3 then
            // overrides visibility and image, so the last such tag wins.
            holder.setGone(R.id.img_prop, true);
            for (LabelModel tag : model.getTagList()) {
                if (tag.getBizTypeLabel() == 1 && tag.getTypeLabel() == 3) {
                    // A matching tag with an empty image URL hides the flag again, even if an
                    // earlier tag showed one.
                    if (EmptyChecks.isEmpty(tag.getImageLabel())) {
                        holder.setGone(R.id.img_prop, true);
                    } else {
                        holder.setGone(R.id.img_prop, false);
                        ImageLoader.load(holder.getView(R.id.img_prop), tag.getImageLabel(),
                                new ImageOptions()
                                        .placeholder(R.mipmap.flag_default)
                                        .error(R.mipmap.flag_default));
                    }
                }
            }
        }
    }
}
