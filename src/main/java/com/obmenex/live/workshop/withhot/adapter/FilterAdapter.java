/*
 * Shows a mixed list of FilterDicModel entries. Each item's type picks a layout registered in the
 * constructor, and convert sends it to a matching method. Type 1 is a divider with nothing to
 * bind, type 2 a text chip, and type 3 an icon with a label. In both chip kinds isCheck chooses an
 * orange or grey background.
 */
package com.obmenex.live.workshop.withhot.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.FilterDicModel;
import com.netease.nim.uikit.R;

import ui.ImageLoader;

import image.ImageOptions;

public class FilterAdapter extends BaseMultiItemQuickAdapter<FilterDicModel, BaseViewHolder> {

    /**
     * Shared by every image item, with the same drawable used as placeholder and as error image.
     */
    public final ImageOptions imageOptions = new ImageOptions().prepare()
            .placeholder(R.mipmap.hook_default_icon)
            .error(R.mipmap.hook_default_icon);

    /**
     * These type numbers must equal the values getItemType returns, since the same numbers drive
     * the switch in convert.
     */
    public FilterAdapter() {
        super();
        addItemType(1, R.layout.item_search_divider);
        addItemType(2, R.layout.item_search_text);
        addItemType(3, R.layout.item_search_image);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, FilterDicModel filterDicModel) {
        // Types other than 1, 2 and 3 bind nothing.
        switch (filterDicModel.getItemType()) {
            case 1:
                convertDividerItem(baseViewHolder, filterDicModel);
                break;
            case 2:
                convertTextItem(baseViewHolder, filterDicModel);
                break;
            case 3:
                convertImageItem(baseViewHolder, filterDicModel);
                break;
        }
    }

    /**
     * The divider layout is fixed, so there is no data to bind.
     */
    public void convertDividerItem(@NonNull BaseViewHolder holder, FilterDicModel item) {

    }

    /**
     * Only the background reflects the checked state; the text color is white in both branches.
     */
    public void convertTextItem(@NonNull BaseViewHolder holder, FilterDicModel item) {
        holder.setText(R.id.tv_value, item.getDictValueDictionary());
        if (item.isCheck()) {
            holder.setTextColorRes(R.id.tv_value, R.color.white);
            holder.setBackgroundResource(R.id.ll_value, R.drawable.shape_orange_5dp);
        } else {
            holder.setTextColorRes(R.id.tv_value, R.color.white);
            holder.setBackgroundResource(R.id.ll_value, R.drawable.shape_grey_60_5dp);
        }
    }

    /**
     * The dictionary value is used as the icon's image source and the dictionary label as the
     * caption.
     */
    public void convertImageItem(@NonNull BaseViewHolder holder, FilterDicModel item) {
        ImageLoader.loadWithOptions((ImageView) holder.getView(R.id.iv_filter_icon),
                item.getDictValueDictionary(), imageOptions);
        holder.setText(R.id.tv_filter_label, item.getDictLabelDictionary());
        if (item.isCheck()) {
            holder.setTextColorRes(R.id.tv_filter_label, R.color.white);
            holder.setBackgroundResource(R.id.ll_filter_label, R.drawable.shape_orange_5dp);
        } else {
            holder.setTextColorRes(R.id.tv_filter_label, R.color.white);
            holder.setBackgroundResource(R.id.ll_filter_label, R.drawable.shape_grey_60_5dp);
        }
    }
}
