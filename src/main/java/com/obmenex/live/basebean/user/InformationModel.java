/*
 * Maps the JSON keys content, icon and title onto three String fields through Gson's
 * @SerializedName, giving each a getter and setter with no checks in between.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

public class InformationModel {
    /**
     * Any of the three keys missing from the JSON leaves its field null, and the getters pass that
     * null straight to the caller.
     */
    @SerializedName("content")
    private String contentInformation;
    @SerializedName("icon")
    private String iconInformation;
    @SerializedName("title")
    private String titleInformation;

    public String getContentInformation() {
        return contentInformation;
    }

    public String getIconInformation() {
        return iconInformation;
    }

    public String getTitleInformation() {
        return titleInformation;
    }

    public void setContentInformation(String contentInformation) {
        this.contentInformation = contentInformation;
    }

    public void setIconInformation(String iconInformation) {
        this.iconInformation = iconInformation;
    }

    public void setTitleInformation(String titleInformation) {
        this.titleInformation = titleInformation;
    }
}
