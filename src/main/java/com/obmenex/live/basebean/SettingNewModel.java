/*
 * Describes one list entry that Gson fills from JSON, using the keys named in the @SerializedName
 * annotations. Besides plain getters and setters, it implements MultiItemEntity so a multi-type
 * list adapter can ask each item which layout to use. getItemType derives that answer from the key
 * field alone. Serializable lets whole instances pass through Java serialization.
 */
package com.obmenex.live.basebean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's members. Adding, removing
 * or retyping a member makes instances serialized before the change fail to deserialize.
 */
public class SettingNewModel implements MultiItemEntity, Serializable {

    /**
     * These are the view-type codes that getItemType hands to the list adapter. Whatever maps
     * types to layouts has to use these same three numbers, so renumbering one changes which
     * layout its rows get.
     */
    public static final int FUNCTION = 0;
    public static final int LOGOUT = 1;
    public static final int VIEW_LINE = 2;

    /**
     * Declared as Object, so Gson stores whatever JSON arrives here: a string stays a String, any
     * number becomes a Double, an object becomes a map and an array becomes a list. Callers must
     * check the runtime type before casting. The same holds for the other Object fields.
     */
    @SerializedName("bizDesc")
    private Object bizDescSettingNew;

    @SerializedName("bizType")
    private Object bizTypeSettingNew;

    @SerializedName("codePath")
    private String codePathSettingNew;

    @SerializedName("code")
    private String codeSettingNew;

    @SerializedName("iconActive")
    private Object iconActiveSettingNew;

    @SerializedName("icon")
    private String iconSettingNew;

    @SerializedName("id")
    private String idSettingNew;

    @SerializedName("key")
    private String keySettingNew;

    @SerializedName("link")
    private String linkSettingNew;

    @SerializedName("linkType")
    private String linkTypeSettingNew;

    @SerializedName("name")
    private String nameSettingNew;

    @SerializedName("normalColor")
    private Object normalColorSettingNew;

    @SerializedName("parentCode")
    private String parentCodeSettingNew;

    @SerializedName("parentId")
    private String parentIdSettingNew;

    @SerializedName("selectColor")
    private Object selectColorSettingNew;

    @SerializedName("title")
    private String titleSettingNew;

    /**
     * Gson leaves weight at 0 when the key is missing.
     */
    @SerializedName("weight")
    private int weightSettingNew;

    public Object getBizDescSettingNew() {
        return bizDescSettingNew;
    }

    public Object getBizTypeSettingNew() {
        return bizTypeSettingNew;
    }

    public String getCodePathSettingNew() {
        return codePathSettingNew;
    }

    public String getCodeSettingNew() {
        return codeSettingNew;
    }

    public Object getIconActiveSettingNew() {
        return iconActiveSettingNew;
    }

    public String getIconSettingNew() {
        return iconSettingNew;
    }

    public String getIdSettingNew() {
        return idSettingNew;
    }

    /**
     * Maps the key string to a view type by exact, case-sensitive match. "btn" gives LOGOUT (1),
     * "splitline" gives VIEW_LINE (2), and any other value, such as "Btn", falls through to
     * FUNCTION (0).
     */
    @Override
    public int getItemType() {
        // A switch on a String calls hashCode on it, so keySettingNew must be set before the
        // adapter asks for the type. A null key throws NullPointerException here instead of
        // reaching the default branch.
        switch (keySettingNew) {
            case "btn":
                return LOGOUT;
            case "splitline":
                return VIEW_LINE;
            default:
                return FUNCTION;
        }
    }

    public String getKeySettingNew() {
        return keySettingNew;
    }

    public String getLinkSettingNew() {
        return linkSettingNew;
    }

    public String getLinkTypeSettingNew() {
        return linkTypeSettingNew;
    }

    public String getNameSettingNew() {
        return nameSettingNew;
    }

    public Object getNormalColorSettingNew() {
        return normalColorSettingNew;
    }

    public String getParentCodeSettingNew() {
        return parentCodeSettingNew;
    }

    public String getParentIdSettingNew() {
        return parentIdSettingNew;
    }

    public Object getSelectColorSettingNew() {
        return selectColorSettingNew;
    }

    public String getTitleSettingNew() {
        return titleSettingNew;
    }

    public int getWeightSettingNew() {
        return weightSettingNew;
    }

    public void setBizDescSettingNew(Object bizDesc) {
        this.bizDescSettingNew = bizDesc;
    }

    public void setBizTypeSettingNew(Object bizType) {
        this.bizTypeSettingNew = bizType;
    }

    public void setCodePathSettingNew(String codePath) {
        this.codePathSettingNew = codePath;
    }

    public void setCodeSettingNew(String code) {
        this.codeSettingNew = code;
    }

    public void setIconActiveSettingNew(Object iconActive) {
        this.iconActiveSettingNew = iconActive;
    }

    public void setIconSettingNew(String icon) {
        this.iconSettingNew = icon;
    }

    public void setIdSettingNew(String id) {
        this.idSettingNew = id;
    }

    public void setKeySettingNew(String key) {
        this.keySettingNew = key;
    }

    public void setLinkSettingNew(String link) {
        this.linkSettingNew = link;
    }

    public void setLinkTypeSettingNew(String linkType) {
        this.linkTypeSettingNew = linkType;
    }

    public void setNameSettingNew(String name) {
        this.nameSettingNew = name;
    }

    public void setNormalColorSettingNew(Object normalColor) {
        this.normalColorSettingNew = normalColor;
    }

    public void setParentCodeSettingNew(String parentCode) {
        this.parentCodeSettingNew = parentCode;
    }

    public void setParentIdSettingNew(String parentId) {
        this.parentIdSettingNew = parentId;
    }

    public void setSelectColorSettingNew(Object selectColor) {
        this.selectColorSettingNew = selectColor;
    }

    public void setTitleSettingNew(String title) {
        this.titleSettingNew = title;
    }

    public void setWeightSettingNew(int weight) {
        this.weightSettingNew = weight;
    }
}
