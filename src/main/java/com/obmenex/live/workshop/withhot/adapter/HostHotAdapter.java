/*
 * Binds a mixed list of HotModel entries. Type 1 is an anchor card with status badge, poster,
 * "name,age" text and an optional region flag. Type 2 is an ad banner that shows only ads with
 * hide status 0. The banner registers with the context's lifecycle and rotates every 5000 ms,
 * loading images with the center-cropped, rounded imageOptions.
 */
package com.obmenex.live.workshop.withhot.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.LabelModel;
import com.obmenex.live.basebean.ads.AdsModel;
import com.obmenex.live.basebean.list.HotModel;
import com.netease.nim.uikit.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import app.common.EmptyChecks;

import ui.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import image.ImageOptions;

public class HostHotAdapter extends BaseMultiItemQuickAdapter<HotModel, BaseViewHolder> {
    /**
     * Center crop then rounded corners of 10 pixels. Used for banner images and exposed through
     * imageOptionsOf.
     */
    public final ImageOptions imageOptions;
    /**
     * Must be a LifecycleOwner, because setupBanner casts it when registering the banner observer.
     */
    public final Context context;

    public HostHotAdapter(Context context, List<HotModel> list) {
        super(list);
        this.context = context;
        addItemType(1, R.layout.item_host_hot);
        addItemType(2, R.layout.item_host_banner);
        imageOptions = (ImageOptions) new ImageOptions()
                .transform(new CenterCrop(), new RoundedCorners(10));
    }

    /**
     * Static accessor to the banner image options.
     */
    public static ImageOptions imageOptionsOf(HostHotAdapter adapter) {
        return adapter.imageOptions;
    }

    @Override
    public void convert(BaseViewHolder holder, HotModel homeHotModel) {
        switch (homeHotModel.getItemType()) {
            case 1:
                convertHotItem(holder, homeHotModel);
                break;
            case 2:
                // Without a user ads object or a non-empty ad list, the banner is left as it was.
                if (EmptyChecks.isNotEmpty(homeHotModel.getUserAdsHot())) {
                    if (EmptyChecks.isNotEmpty(homeHotModel.getUserAdsHot().getAds())) {
                        Banner banner = holder.getView(R.id.banner);
                        setupBanner(banner, homeHotModel.getUserAdsHot().getAds());
                    }
                }
                break;
        }
    }

    public void convertHotItem(BaseViewHolder holder, HotModel item) {
        switch (item.getOnlineHot()) {
            // Status 0 makes the badge invisible, so it keeps its space; values other than 0 to 2
            // leave the recycled state unchanged.
            case 0:
                holder.setVisible(R.id.ll_status, false);
                break;
            case 1:
                holder.setVisible(R.id.ll_status, true);
                holder.setText(R.id.tv_status_desc, getContext().getResources().getString(R.string.discover_online));
                holder.setBackgroundResource(R.id.iv_status_bg, R.drawable.shape_home_hot_status_green_1);
                break;
            case 2:
                holder.setVisible(R.id.ll_status, true);
                holder.setText(R.id.tv_status_desc, getContext().getResources().getString(R.string.discover_busy));
                holder.setBackgroundResource(R.id.iv_status_bg, R.drawable.shape_home_discover_status_blue_1);
                break;
        }
        ImageLoader.loadWithOptions((ImageView) holder.getView(R.id.iv_face2),
                item.getPosterHot(), new ImageOptions().placeholder(R.mipmap.default_photo).error(R.mipmap.default_photo));
        // Plain concatenation: nickname "A" and age 25 give "A,25", and a null nickname prints as
        // "null".
        holder.setText(R.id.tv_anchor_nick, item.getNickNameHot() + "," + item.getAge());
        // The region flag comes from tags with bizType 1 and type 3; if several match, the last
        // one wins. Tags without a match hide the flag.
        if (EmptyChecks.isEmpty(item.getTagListHot())) {
            holder.setGone(R.id.iv_region, true);
        } else {
            // The flag is hidden before the loop so a recycled row never keeps a flag from an
            // earlier item when no tag matches.
            holder.setGone(R.id.iv_region, true);
            for (LabelModel labelResult : item.getTagListHot()) {
                if (labelResult.getBizTypeLabel() == 1 && labelResult.getTypeLabel() == 3) {
                    // A later matching tag with no image hides the flag again, even if an earlier
                    // match had shown one.
                    if (EmptyChecks.isEmpty(labelResult.getImageLabel())) {
                        holder.setGone(R.id.iv_region, true);
                    } else {
                        holder.setGone(R.id.iv_region, false);
                        ImageLoader.loadWithOptions((ImageView) holder.getView(R.id.iv_region),
                                labelResult.getImageLabel(),
                                new ImageOptions().placeholder(R.mipmap.hook_default_icon).error(R.mipmap.hook_default_icon));
                    }
                }
            }
        }
    }

    /**
     * Runs on every bind of a banner row and sets a new adapter each time. With ads whose hide
     * status is 0, 1 and 0, the banner shows two images.
     */
    public final void setupBanner(Banner banner, List<AdsModel.Ads> adsModelList) {
        List<AdsModel.Ads> ads = new ArrayList<>();
        for (AdsModel.Ads item : adsModelList) {
            if (item.getHideStatusAds() == 0) {
                ads.add(item);
            }
        }

        banner.setLoopTime(5000)
                .addBannerLifecycleObserver((LifecycleOwner) context)
                .setIndicator(new CircleIndicator(context));
        banner.setAdapter(new BannerImageAdapter<AdsModel.Ads>(ads) {
            @Override
            public void onBindView(BannerImageHolder holder, AdsModel.Ads data, int position, int size) {
                // position indexes the filtered ads list that the adapter was built with.
                ImageLoader.loadWithOptions(holder.imageView, ads.get(position).getIconAds(), imageOptions);
            }
        });
        banner.setOnBannerListener((data, adapterPosition) -> {

        });
    }

    public static void onBannerClick(Object data, int position) {}
}
