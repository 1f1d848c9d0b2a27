/*
 * Renders LabelModel tags as item_label chips whose background is a left-to-right gradient taken
 * from each label's own start and end colors. Tags with bizType 1 or 2 show an icon and text, and
 * all other tags hide both.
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

import image.ImageOptions;

public class HookTagAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    public HookTagAdapter(Context context) {
        super(R.layout.item_label);
    }

    @Override
    public void convert(BaseViewHolder holder, LabelModel item) {
        // Null or empty items bind nothing, so the recycled view keeps the previous tag's content.
        if (EmptyChecks.isNotEmpty(item)) {
            // Both colors must be present to set a background; otherwise the recycled view keeps
            // its old one. Color.parseColor throws IllegalArgumentException on a malformed color
            // string.
            if (item.getStartColorLabel() != null && item.getEndColorLabel() != null) {
                int[] colors = {Color.parseColor(item.getStartColorLabel()), Color.parseColor(item.getEndColorLabel())};
                // The corner radius is 999 pixels, not converted from dp.
                GradientDrawable gradientDrawable = ResourceUtils.createGradient(colors, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.RECTANGLE, 999);
                holder.getView(R.id.ll_label).setBackground(gradientDrawable);
            }
            if (item.getBizTypeLabel() == 1 || item.getBizTypeLabel() == 2) {
                holder.setGone(R.id.iv_icon, false);
                holder.setGone(R.id.tv_label, false);
                holder.setText(R.id.tv_label, item.getTextLabel());
                ImageLoader.loadWithOptions((ImageView) holder.getView(R.id.iv_icon), item.getImageLabel(), ImageOptions.standard());
            } else {
                // Both views are gone, so the chip shows only its background.
                holder.setGone(R.id.iv_icon, true);
                holder.setGone(R.id.tv_label, true);
            }
        }
    }
}
