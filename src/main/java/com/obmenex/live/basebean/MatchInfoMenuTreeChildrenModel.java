/*
 * Describes one child node of a menu tree with two strings read from the iconAction and link JSON
 * keys. It is the element type of the children list in MatchInfoMenuTreeModel. It is Serializable
 * so that Java serialization of the parent can write its children too.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchInfoMenuTreeChildrenModel implements Serializable {

    @SerializedName(value = "iconAction")
    private String iconActionMatchInfoMenuTreeChildren;

    @SerializedName(value = "link")
    private String linkMatchInfoMenuTreeChildren;

    public String getIconActionMatchInfoMenuTreeChildren() {
        return iconActionMatchInfoMenuTreeChildren;
    }

    public String getLinkMatchInfoMenuTreeChildren() {
        return linkMatchInfoMenuTreeChildren;
    }

    public void setIconActionMatchInfoMenuTreeChildren(String iconActionMatchInfoMenuTreeChildren) {
        this.iconActionMatchInfoMenuTreeChildren = iconActionMatchInfoMenuTreeChildren;
    }

    public void setLinkMatchInfoMenuTreeChildren(String linkMatchInfoMenuTreeChildren) {
        this.linkMatchInfoMenuTreeChildren = linkMatchInfoMenuTreeChildren;
    }
}
