package com.obmenex.live.workshop.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obmenex.live.basebean.MenuModel;
import com.obmenex.live.workshop.hostlistvideo.HostVideoFragment;
import com.obmenex.live.workshop.hotcenter.fragment.MyCenterFragment;
import com.obmenex.live.workshop.matchperson.HostMatchFragment;
import com.obmenex.live.workshop.message.MsgRootFragment;
import com.obmenex.live.workshop.withhot.HostTabFragment;
import com.velronor.calories.ui.BaseWebFragment;

import java.util.List;

import app.common.StringUtils;

/**
 * The pages of the main screen, one per bottom tab, made from the tab's navigation menu by its
 * key: "square" the home (host discovery) tab, "video" the short video list, "match" the random
 * match, "im" the messages, "my" the user center; a menu of another key that carries a web link
 * (link type 2) shows that page.
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    public static final String KEY_HOME = "square";
    public static final String KEY_VIDEO = "video";
    public static final String KEY_MATCH = "match";
    public static final String KEY_MESSAGES = "im";
    public static final String KEY_MINE = "my";

    /** Link type of a menu whose page is a web page. */
    public static final String LINK_TYPE_WEB = "2";

    public final List<MenuModel> tabs;

    public MainPagerAdapter(@NonNull FragmentActivity activity, List<MenuModel> tabs) {
        super(activity);
        this.tabs = tabs;
    }

    /** Whether the main screen has a page for the menu. */
    public static boolean hasPage(MenuModel menu) {
        String key = menu.getKeyMenu();
        return KEY_HOME.equals(key) || KEY_VIDEO.equals(key) || KEY_MATCH.equals(key)
                || KEY_MESSAGES.equals(key) || KEY_MINE.equals(key)
                || (LINK_TYPE_WEB.equals(menu.getLinkTypeMenu()) && StringUtils.isNotBlank(menu.getLinkMenu()));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        MenuModel menu = tabs.get(position);
        String key = menu.getKeyMenu();
        String code = menu.getCodeMenu();
        if (KEY_HOME.equals(key)) {
            return HostTabFragment.newInstance(code);
        } else if (KEY_VIDEO.equals(key)) {
            return HostVideoFragment.newInstance();
        } else if (KEY_MATCH.equals(key)) {
            return HostMatchFragment.newInstance(code);
        } else if (KEY_MESSAGES.equals(key)) {
            return MsgRootFragment.newInstance(code);
        } else if (KEY_MINE.equals(key)) {
            return MyCenterFragment.newInstance(code);
        }
        return BaseWebFragment.newInstance(menu.getLinkMenu());
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
