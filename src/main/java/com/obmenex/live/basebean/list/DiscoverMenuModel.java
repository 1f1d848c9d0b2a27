/*
 * Carries two Gson-mapped lists: the "ads" JSON array fills adsDiscoverMenu and "tabs" fills
 * tabsDiscoverMenu. The getters and setters hand back or replace those list references unchanged.
 */
package com.obmenex.live.basebean.list;

import com.obmenex.live.basebean.MenuModel;
import com.obmenex.live.basebean.ads.AdsModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscoverMenuModel {
    /**
     * When a key is absent from the JSON, Gson leaves its list null, so callers check before
     * iterating.
     */
    @SerializedName("ads")
    private List<AdsModel.Ads> adsDiscoverMenu;
    @SerializedName("tabs")
    private List<MenuModel> tabsDiscoverMenu;


    public List<AdsModel.Ads> getAdsDiscoverMenu() {
        return adsDiscoverMenu;
    }

    public List<MenuModel> getTabsDiscoverMenu() {
        return tabsDiscoverMenu;
    }

    public void setAdsDiscoverMenu(List<AdsModel.Ads> adsDiscoverMenu) {
        this.adsDiscoverMenu = adsDiscoverMenu;
    }

    public void setTabsDiscoverMenu(List<MenuModel> tabsDiscoverMenu) {
        this.tabsDiscoverMenu = tabsDiscoverMenu;
    }
}
