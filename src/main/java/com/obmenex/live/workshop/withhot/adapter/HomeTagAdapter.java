/*
 * Renders LabelModel tags as item_label chips with a fixed dark background and rounded corners.
 * Tags with bizType 2 show an icon and text, all others show text only.
 */
package com.obmenex.live.workshop.withhot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.LabelModel;
import com.netease.nim.uikit.R;

import app.common.EmptyChecks;

import ui.ImageLoader;
import ui.ResourceUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import image.ImageOptions;

public class HomeTagAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    /**
     * Needed to turn the 15 dp corner radius into pixels.
     */
    public final Context context;

    public HomeTagAdapter(Context context) {
        super(R.layout.item_label);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, LabelModel item) {
        // Null or empty items bind nothing, so the recycled view keeps the previous tag's content.
        if (EmptyChecks.isNotEmpty(item)) {
            // Both gradient stops are the same color, so the background is a flat fill. A new
            // drawable is built on every bind.
            int[] colors = {Color.parseColor("#4d000000"), Color.parseColor("#4d000000")};
            GradientDrawable gradientDrawable = ResourceUtils.createGradient(colors, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.RECTANGLE, UIUtil.dip2px(context, 15.0));
            holder.getView(R.id.ll_label).setBackground(gradientDrawable);
            if (item.getBizTypeLabel() == 2) {
                holder.setGone(R.id.iv_icon, false);
                holder.setGone(R.id.tv_label, false);
                holder.setText(R.id.tv_label, item.getTextLabel());
                ImageLoader.loadWithOptions((ImageView) holder.getView(R.id.iv_icon), item.getImageLabel(), ImageOptions.standard());
            } else {
                // The icon is hidden but the text is still shown and set.
                holder.setGone(R.id.iv_icon, true);
                holder.setGone(R.id.tv_label, false);
                holder.setText(R.id.tv_label, item.getTextLabel());
            }
        }
    }
}
