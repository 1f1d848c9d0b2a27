package com.obmenex.live.workshop.hotcenter.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.SettingNewModel;
import com.obmenex.live.basebean.user.UserCenterModel;
import com.velronor.calories.base.BaseApplication;
import com.netease.nim.drop.DropFake;
import com.netease.nim.uikit.R;

import config.AdInfoHolder;

import util.LanguageUtils;

import ui.ImageLoader;

/**
 * 系统设置适配器
 */
public class SettingAdapter extends BaseMultiItemQuickAdapter<SettingNewModel, BaseViewHolder> {
    /**
     * 未读消息数量
     */
    public int unreadCount = 0;

    /**
     * 匹配卡数量
     */
    public int matchCount;

    /**
     * Item types 0, 1 and 2 each map to their own layout. convert dispatches on the same values.
     */
    public SettingAdapter() {
        addItemType(0, R.layout.my_setting_function_item);
        addItemType(1, R.layout.my_setting_space_item);
        addItemType(2, R.layout.my_setting_line_item);
    }


    @SuppressLint("NotifyDataSetChanged")
    public void updateMatchCount(UserCenterModel userCenterModel) {
        // convert reads matchCount at bind time, so every row is redrawn after it changes.
        this.matchCount = userCenterModel.getMatchCardUserCenter();
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SettingNewModel model) {
        switch (model.getItemType()) {
            case 0:
                bindNormalItem(holder, model);
                break;
            case 1:
                bindTypeOneItem(holder, model);
                break;
            case 2:
                bindTypeTwoItem(holder, model);
                break;
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setUnreadCount(int unreadCount) {
        // The count is read at bind time, so every row is redrawn to update the badge.
        this.unreadCount = unreadCount;
        notifyDataSetChanged();
    }

    public final void bindTypeTwoItem(BaseViewHolder holder, SettingNewModel model) {
    }

    public final void bindTypeOneItem(BaseViewHolder holder, SettingNewModel model) {
    }

    public void bindNormalItem(BaseViewHolder holder, SettingNewModel model) {

        ImageLoader.display(holder.getView(R.id.fun_icon_image), model.getIconSettingNew());
        holder.setText(R.id.setting_title_text, model.getTitleSettingNew());


        // Hidden by default so only the codes below show the side text, and a recycled row drops
        // the previous value.
        holder.setGone(R.id.setting_side_text, true);
        // A switch on a String throws NullPointerException when the code is null.
        switch (model.getCodeSettingNew()) {

            case "2141814":
                holder.setGone(R.id.setting_side_text, false);
                holder.setText(R.id.setting_side_text, LanguageUtils.getLanguageName(BaseApplication.getApplication()));
                break;
            case "214181":
                holder.setGone(R.id.setting_side_text, false);
                holder.setText(R.id.setting_side_text, AdInfoHolder.defaultLanguage);
                break;

            case "214185":
                // 未读数量
                holder.setGone(R.id.setting_unread_badge, !"214185".equals(model.getCodeSettingNew()));
                // The badge is shown only for a positive count. Zero or a negative count hides it.
                holder.setGone(R.id.setting_unread_badge, unreadCount <= 0);
                DropFake dropFakeView = holder.getView(R.id.setting_unread_badge);
                dropFakeView.setText(unreadCount + "");
                break;

            // 匹配卡
            case "214183":
                holder.setGone(R.id.setting_side_text, false);
                // The count gets an "x" prefix, e.g. 3 becomes "x3".
                holder.setText(R.id.setting_side_text, "x" + matchCount);
                holder.setTextColor(R.id.setting_side_text, getContext().getResources().getColor(R.color.match_card_count_text));
                break;

        }
    }


}
