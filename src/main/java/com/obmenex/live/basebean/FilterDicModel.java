/*
 * Extends the dictionary entry with an item type and a check flag so it can be shown in a
 * multi-type list adapter, which calls getItemType to choose a layout.
 */
package com.obmenex.live.basebean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

public class FilterDicModel extends DictionaryModel implements MultiItemEntity {

    //线路标签
    @SerializedName(value = "VIEW_LINE")
    public static final int VIEW_LINE_FILTERDIC = 1;
    //语言
    @SerializedName(value = "VIEW_LANGUAGE")
    public static final int VIEW_LANGUAGE_FILTERDIC = 2;
    //区域
    @SerializedName(value = "VIEW_REGION")
    public static final int VIEW_REGION_FILTERDIC = 3;

    /**
     * Starts at 0, which matches none of the three view constants, until a constructor argument or
     * setItemType changes it.
     */
    private int itemType = 0;

    @Override
    public int getItemType() {
        return itemType;
    }

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public FilterDicModel(int itemType) {
        this.itemType = itemType;
    }

    public FilterDicModel() {
        super();
    }
}
