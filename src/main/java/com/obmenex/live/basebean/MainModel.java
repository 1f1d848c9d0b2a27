/*
 * Holds home-page data read from JSON: a list of PopsModel under homePagePops and a list of
 * MenuModel under navigation. The getters return the lists as stored, so either is null if its key
 * is absent.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainModel {

    @SerializedName(value = "homePagePops")
    private List<PopsModel> homePagePopsMain;

    @SerializedName(value = "navigation")
    private List<MenuModel> navigationMain;

    public List<PopsModel> getHomePagePopsMain() {
        return homePagePopsMain;
    }

    public List<MenuModel> getNavigationMain() {
        return navigationMain;
    }

    public void setHomePagePopsMain(List<PopsModel> homePagePopsMain) {
        this.homePagePopsMain = homePagePopsMain;
    }

    public void setNavigationMain(List<MenuModel> navigationMain) {
        this.navigationMain = navigationMain;
    }
}
