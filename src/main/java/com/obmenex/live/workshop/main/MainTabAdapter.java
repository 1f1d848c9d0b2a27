package com.obmenex.live.workshop.main;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.R;
import com.obmenex.live.basebean.MenuModel;

import java.util.List;

import ui.ImageLoader;
import ui.ResourceUtils;

/**
 * The bottom tab bar of the main screen, one item per navigation menu of the home page answer:
 * the menu's icon (its active icon when selected), its title in its normal or selected colour, and
 * its unread count as a badge.
 */
public class MainTabAdapter extends BaseQuickAdapter<MenuModel, BaseViewHolder> {

    /** Title colours when the menu names none. */
    public static final int DEFAULT_NORMAL_COLOR = Color.parseColor("#FF9E9E9E");
    public static final int DEFAULT_SELECTED_COLOR = Color.parseColor("#FFFF4F8B");

    public int selectedPosition = -1;

    public MainTabAdapter(List<MenuModel> tabs) {
        super(R.layout.main_tab_item, tabs);
    }

    /** Marks the tab at the position as the selected one. */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MenuModel menu) {
        boolean selected = holder.getAdapterPosition() == selectedPosition;
        holder.itemView.setSelected(selected);

        TextView title = holder.getView(R.id.main_tab_title);
        title.setText(menu.getTitleMenu());
        Integer color = ResourceUtils.parseColor(selected ? menu.getSelectColorMenu() : menu.getNormalColorMenu());
        title.setTextColor(color != null ? color : selected ? DEFAULT_SELECTED_COLOR : DEFAULT_NORMAL_COLOR);

        ImageView icon = holder.getView(R.id.main_tab_icon);
        String iconUrl = selected && menu.getIconActiveMenu() != null ? menu.getIconActiveMenu() : menu.getIconMenu();
        ImageLoader.load(icon, iconUrl);

        TextView badge = holder.getView(R.id.main_tab_badge);
        int unread = menu.getMsgCountMenu();
        badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }
}
