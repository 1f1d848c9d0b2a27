/*
 * Describes one menu entry that Gson fills from JSON, using the key named in each @SerializedName.
 * It reaches a multi-item list adapter through getItemType. Most fields are plain values read back
 * through getters. itemType is the one field that steers display, and the caller picks it with
 * setItemType rather than the menu data. The class constants give the values defined for it.
 * Counts, flags and sort codes are ints, so a key missing from the JSON leaves them at 0, while
 * missing string fields stay null.
 */
package com.obmenex.live.basebean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

public class MenuModel implements MultiItemEntity {

    /*消息中心的菜单类型*/
    public static final int ITEM_NORMAL = 2;

    /*消息中心菜单的v vip*/
    public static final int ITEM_TOP_VIP = 3;
    /*消息中心菜单的v 钻石*/
    public static final int ITEM_TOP_DIAMOND = 4;

    /**
     * The unread and message counters are ints, so an absent key leaves 0, and callers cannot tell
     * a zero count from a missing one.
     */
    @SerializedName("allMsgUnreadCount")
    private int allMsgUnreadCountMenu;


    @SerializedName("bizDesc")
    private String bizDescMenu;

    @SerializedName("bizType")
    private String bizTypeMenu;

    @SerializedName("code")
    private String codeMenu;

    @SerializedName("codePath")
    private String codePathMenu;

    @SerializedName("expireTime")
    private String expireTimeMenu;

    @SerializedName("followingMsgUnreadCount")
    private int followingMsgUnreadCountMenu;

    /**
     * hideStatus arrives as a number, and nothing in this class gives it a meaning.
     */
    @SerializedName("hideStatus")
    private int hideStatusMenu;

    @SerializedName("iconActive")
    private String iconActiveMenu;

    @SerializedName("icon")
    private String iconMenu;

    /**
     * The JSON key isSelect maps onto this field, whose setter is setSelectMenu and getter is
     * isSelectMenu. It reads false until the data or a caller sets it.
     */
    @SerializedName("isSelect")
    private boolean isSelectMenu;

    @SerializedName("key")
    private String keyMenu;

    @SerializedName("link")
    private String linkMenu;

    @SerializedName("linkType")
    private String linkTypeMenu;

    @SerializedName("msgCount")
    private int msgCountMenu;

    @SerializedName("normalColor")
    private String normalColorMenu;

    @SerializedName("parentCode")
    private String parentCodeMenu;

    @SerializedName("selectColor")
    private String selectColorMenu;

    /**
     * sortCode is only stored; nothing here orders menus by it.
     */
    @SerializedName("sortCode")
    private int sortCodeMenu;

    @SerializedName("title")
    private String titleMenu;

    private int itemType=0;

    /**
     * vipStatus stays 0 when the key is absent, because Gson builds the object through the
     * implicit no-argument constructor and the initializer runs.
     */
    @SerializedName("vipStatus")
    private int vipStatusMenu=0;


    public int getAllMsgUnreadCountMenu() {
        return allMsgUnreadCountMenu;
    }

    public String getBizDescMenu() {
        return bizDescMenu;
    }

    public String getBizTypeMenu() {
        return bizTypeMenu;
    }

    public String getCodeMenu() {
        return codeMenu;
    }

    public String getCodePathMenu() {
        return codePathMenu;
    }

    public String getExpireTimeMenu() {
        return expireTimeMenu;
    }

    public int getFollowingMsgUnreadCountMenu() {
        return followingMsgUnreadCountMenu;
    }

    public int getHideStatusMenu() {
        return hideStatusMenu;
    }

    public String getIconActiveMenu() {
        return iconActiveMenu;
    }

    public String getIconMenu() {
        return iconMenu;
    }

    /**
     * MultiItemEntity requires this method. A multi-item adapter reads the value for each row to
     * pick its view type, so each value returned needs a matching layout registered in that
     * adapter.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getKeyMenu() {
        return keyMenu;
    }

    public String getLinkMenu() {
        return linkMenu;
    }

    public String getLinkTypeMenu() {
        return linkTypeMenu;
    }

    public int getMsgCountMenu() {
        return msgCountMenu;
    }

    public String getNormalColorMenu() {
        return normalColorMenu;
    }

    public String getParentCodeMenu() {
        return parentCodeMenu;
    }

    public String getSelectColorMenu() {
        return selectColorMenu;
    }

    public int getSortCodeMenu() {
        return sortCodeMenu;
    }

    public String getTitleMenu() {
        return titleMenu;
    }

    public int getVipStatusMenu() {
        return vipStatusMenu;
    }

    public boolean isSelectMenu() {
        return isSelectMenu;
    }

    public void setAllMsgUnreadCountMenu(int allMsgUnreadCountMenu) {
        this.allMsgUnreadCountMenu = allMsgUnreadCountMenu;
    }

    public void setBizDescMenu(String bizDescMenu) {
        this.bizDescMenu = bizDescMenu;
    }

    public void setBizTypeMenu(String bizTypeMenu) {
        this.bizTypeMenu = bizTypeMenu;
    }

    public void setCodeMenu(String codeMenu) {
        this.codeMenu = codeMenu;
    }

    public void setCodePathMenu(String codePathMenu) {
        this.codePathMenu = codePathMenu;
    }

    public void setExpireTimeMenu(String expireTimeMenu) {
        this.expireTimeMenu = expireTimeMenu;
    }

    public void setFollowingMsgUnreadCountMenu(int followingMsgUnreadCountMenu) {
        this.followingMsgUnreadCountMenu = followingMsgUnreadCountMenu;
    }

    public void setHideStatusMenu(int hideStatusMenu) {
        this.hideStatusMenu = hideStatusMenu;
    }

    public void setIconActiveMenu(String iconActiveMenu) {
        this.iconActiveMenu = iconActiveMenu;
    }

    public void setIconMenu(String iconMenu) {
        this.iconMenu = iconMenu;
    }

    /**
     * Apart from Gson, this is the only way to set the display type. For example,
     * setItemType(ITEM_TOP_VIP) makes getItemType return 3.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKeyMenu(String keyMenu) {
        this.keyMenu = keyMenu;
    }

    public void setLinkMenu(String linkMenu) {
        this.linkMenu = linkMenu;
    }

    public void setLinkTypeMenu(String linkTypeMenu) {
        this.linkTypeMenu = linkTypeMenu;
    }

    public void setMsgCountMenu(int msgCountMenu) {
        this.msgCountMenu = msgCountMenu;
    }

    public void setNormalColorMenu(String normalColorMenu) {
        this.normalColorMenu = normalColorMenu;
    }

    public void setParentCodeMenu(String parentCodeMenu) {
        this.parentCodeMenu = parentCodeMenu;
    }

    public void setSelectColorMenu(String selectColorMenu) {
        this.selectColorMenu = selectColorMenu;
    }

    public void setSelectMenu(boolean selectMenu) {
        isSelectMenu = selectMenu;
    }

    public void setSortCodeMenu(int sortCodeMenu) {
        this.sortCodeMenu = sortCodeMenu;
    }

    public void setTitleMenu(String titleMenu) {
        this.titleMenu = titleMenu;
    }

    public void setVipStatusMenu(int vipStatusMenu) {
        this.vipStatusMenu = vipStatusMenu;
    }
}
