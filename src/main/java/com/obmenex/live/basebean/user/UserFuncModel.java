/*
 * Groups two lists of MenuModel entries that Gson reads from the JSON keys funcList and banners.
 * Either list is null when its key is absent.
 */
package com.obmenex.live.basebean.user;

import com.obmenex.live.basebean.MenuModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserFuncModel {

    @SerializedName("funcList")
    private List<MenuModel> funcListUserFunc;
    @SerializedName("banners")
    private List<MenuModel> bannersUserFunc;

    /**
     * Returns the stored list itself, so edits made by the caller change this model.
     */
    public List<MenuModel> getBannersUserFunc() {
        return bannersUserFunc;
    }

    public void setBannersUserFunc(List<MenuModel> bannersUserFunc) {
        this.bannersUserFunc = bannersUserFunc;
    }

    public List<MenuModel> getFuncListUserFunc() {
        return funcListUserFunc;
    }

    public void setFuncListUserFunc(List<MenuModel> funcListUserFunc) {
        this.funcListUserFunc = funcListUserFunc;
    }

}
