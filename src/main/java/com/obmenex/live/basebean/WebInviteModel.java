/*
 * Holds two strings that Gson reads from the JSON keys pageSource and userId. Serializable lets
 * the object travel through Java serialization. Since no serialVersionUID is declared, changing
 * the class's members changes the computed one.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WebInviteModel implements Serializable {

    @SerializedName("pageSource")
    private String pageSourceWebInvite;

    @SerializedName("userId")
    private String userIdWebInvite;

    public String getPageSourceWebInvite() {
        return pageSourceWebInvite;
    }

    public String getUserIdWebInvite() {
        return userIdWebInvite;
    }

    public void setPageSourceWebInvite(String pageSource) {
        this.pageSourceWebInvite = pageSource;
    }

    public void setUserIdWebInvite(String userId) {
        this.userIdWebInvite = userId;
    }
}
