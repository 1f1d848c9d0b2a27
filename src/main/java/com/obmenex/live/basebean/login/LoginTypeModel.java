/*
 * Maps one login option from JSON onto six private fields using Gson's @SerializedName, so the
 * JSON keys text, code, endColor, hideStatus, icon and startColor fill Java fields with different
 * names. Plain getters and setters expose each field, and implementing Serializable lets the
 * object pass through Java serialization.
 */
package com.obmenex.live.basebean.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginTypeModel implements Serializable {

    @SerializedName("text")
    private String textLoginType;

    @SerializedName("code")
    private String codeLoginType;

    @SerializedName("endColor")
    private String endColorLoginType;

    /**
     * hideStatus is a primitive int, so when the key is absent Gson leaves it at 0, while missing
     * String keys leave their fields null.
     */
    @SerializedName("hideStatus")
    private int hideStatusLoginType;

    @SerializedName("icon")
    private String iconLoginType;

    @SerializedName("startColor")
    private String startColorLoginType;

    /**
     * The setters store each value as given, with no checks, so null or empty Strings pass
     * straight through.
     */
    public void setTextLoginType(String textLoginType) {
        this.textLoginType = textLoginType;
    }

    public void setCodeLoginType(String codeLoginType) {
        this.codeLoginType = codeLoginType;
    }

    public void setEndColorLoginType(String endColorLoginType) {
        this.endColorLoginType = endColorLoginType;
    }

    public void setHideStatusLoginType(int hideStatusLoginType) {
        this.hideStatusLoginType = hideStatusLoginType;
    }

    public void setIconLoginType(String iconLoginType) {
        this.iconLoginType = iconLoginType;
    }

    public void setStartColorLoginType(String startColorLoginType) {
        this.startColorLoginType = startColorLoginType;
    }

    public String getTextLoginType() {
        return textLoginType;
    }

    public String getCodeLoginType() {
        return codeLoginType;
    }

    public String getEndColorLoginType() {
        return endColorLoginType;
    }

    public int getHideStatusLoginType() {
        return hideStatusLoginType;
    }

    public String getIconLoginType() {
        return iconLoginType;
    }

    public String getStartColorLoginType() {
        return startColorLoginType;
    }
}
