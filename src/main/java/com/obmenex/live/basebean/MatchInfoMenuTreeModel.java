/*
 * Wraps the children list of one menu tree. MatchInfoModel holds a list of these under menuTrees,
 * so Java serialization of that model reaches each child through this class.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchInfoMenuTreeModel implements Serializable {

    @SerializedName(value = "children")
    private List<MatchInfoMenuTreeChildrenModel> childrenMatchInfoMenuTree;

    public List<MatchInfoMenuTreeChildrenModel> getChildrenMatchInfoMenuTree() {
        return childrenMatchInfoMenuTree;
    }

    public void setChildrenMatchInfoMenuTree(List<MatchInfoMenuTreeChildrenModel> childrenMatchInfoMenuTree) {
        this.childrenMatchInfoMenuTree = childrenMatchInfoMenuTree;
    }
}
