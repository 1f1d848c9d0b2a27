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

import image.ImageOptions;

/**
 * Media strip under a banner. Each item shows its image, a highlight when selected, and a marker
 * view only for type 1.
 */
public class BannerUserAdapter extends BaseQuickAdapter<ProviderMediaModel, BaseViewHolder> {
    public final ImageOptions imageOptions = new ImageOptions()
            .transforms(new CenterCrop(), new RoundedCorners(10))
            .placeholder(2131689529)
            .error(2131689529);

    public BannerUserAdapter(List<ProviderMediaModel> data) {
        super(2131558532, data);
    }

    /**
     * 指定选中的位置
     */
    public void selectItem(int position) {
        if (EmptyChecks.isEmpty(getData())) {
            return;
        }

        // Marks exactly one item as selected and clears the rest. A position outside the list
        // clears every item.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelectProviderMedia(position == i);
        }

        // Every row is redrawn because both the old and the new selected row change.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, ProviderMediaModel model) {
        ImageLoader.displayWithOptions(holder.getView(2131362288), model.getUrlProviderMedia(), imageOptions);
        // The unselected branch resets the background so a recycled row does not keep the selected
        // look.
        if (model.isSelectProviderMedia()) {
            // 选中
            holder.setBackgroundResource(2131362674, 2131230817);
        } else {
            holder.setBackgroundColor(2131362674, ResourceUtils.getContext().getColor(2131100377));
        }
        // Types other than 1 to 4 leave the marker view as it was.
        switch (model.getTypeProviderMedia()) {
            case 1:
                holder.setGone(2131362357, false);
                break;
            case 2:
            case 3:
            case 4:
                holder.setGone(2131362357, true);
                break;
        }
    }
}
