/*
 * Holds data read from JSON: a list of menu trees, the usableBalance string, and the userType and
 * vipStatus ints. It is the root of a three-level tree that runs MatchInfoModel,
 * MatchInfoMenuTreeModel, MatchInfoMenuTreeChildrenModel. All three are Serializable, so the whole
 * tree can be written with Java serialization.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchInfoModel implements Serializable {

    @SerializedName(value = "menuTrees")
    private List<MatchInfoMenuTreeModel> menuTreesHook;

    /**
     * usableBalance is a String, so a numeric JSON value arrives as text and must be parsed before
     * any arithmetic.
     */
    @SerializedName(value = "usableBalance")
    private String usableBalanceMatchInfo;

    @SerializedName(value = "userType")
    private int userTypeMatchInfo;

    @SerializedName(value = "vipStatus")
    private int vipStatusMatchInfo;

    public List<MatchInfoMenuTreeModel> getMenuTreesHook() {
        return menuTreesHook;
    }

    public String getUsableBalanceMatchInfo() {
        return usableBalanceMatchInfo;
    }

    public int getUserTypeMatchInfo() {
        return userTypeMatchInfo;
    }

    public int getVipStatusMatchInfo() {
        return vipStatusMatchInfo;
    }

    public void setMenuTreesHook(List<MatchInfoMenuTreeModel> menuTreesHook) {
        this.menuTreesHook = menuTreesHook;
    }

    public void setUsableBalanceMatchInfo(String usableBalanceMatchInfo) {
        this.usableBalanceMatchInfo = usableBalanceMatchInfo;
    }

    public void setUserTypeMatchInfo(int userTypeMatchInfo) {
        this.userTypeMatchInfo = userTypeMatchInfo;
    }

    public void setVipStatusMatchInfo(int vipStatusMatchInfo) {
        this.vipStatusMatchInfo = vipStatusMatchInfo;
    }
}
