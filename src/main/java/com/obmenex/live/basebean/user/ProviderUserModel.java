/*
 * Extends BasicUserModel with a provider's age, relationship flags, region and video price, all
 * read by Gson from JSON. Gson also fills fields declared in superclasses, so one JSON object
 * fills both levels. Keys here drop the "ProviderUser" suffix.
 */
package com.obmenex.live.basebean.user;

import com.obmenex.live.basebean.BasicUserModel;
import com.google.gson.annotations.SerializedName;

public class ProviderUserModel extends BasicUserModel {

    /**
     * age, blacklist and follow are boxed Integers, so a missing key leaves them null. For
     * example, int a = getAgeProviderUser() throws NullPointerException when "age" was missing.
     */
    @SerializedName("age")
    private Integer ageProviderUser;
    @SerializedName("blacklist")
    private Integer blacklistProviderUser;
    @SerializedName("follow")
    private Integer followProviderUser;
    @SerializedName("region")
    private String regionProviderUser;
    @SerializedName("videoPriceFormat")
    private String videoPriceFormatProviderUser;
    /**
     * Unlike the boxed fields above, this is a primitive float, so a missing price reads as 0.0
     * and looks the same as a price of zero.
     */
    @SerializedName("videoPrice")
    private float videoPriceProviderUser;
    @SerializedName("videoPriceTip")
    private String videoPriceTipProviderUser;


    public Integer getAgeProviderUser() {
        return ageProviderUser;
    }

    public void setAgeProviderUser(Integer ageProviderUser) {
        this.ageProviderUser = ageProviderUser;
    }

    public Integer getBlacklistProviderUser() {
        return blacklistProviderUser;
    }

    public void setBlacklistProviderUser(Integer blacklistProviderUser) {
        this.blacklistProviderUser = blacklistProviderUser;
    }

    public Integer getFollowProviderUser() {
        return followProviderUser;
    }

    public void setFollowProviderUser(Integer followProviderUser) {
        this.followProviderUser = followProviderUser;
    }

    public String getRegionProviderUser() {
        return regionProviderUser;
    }

    public void setRegionProviderUser(String regionProviderUser) {
        this.regionProviderUser = regionProviderUser;
    }

    public String getVideoPriceFormatProviderUser() {
        return videoPriceFormatProviderUser;
    }

    public void setVideoPriceFormatProviderUser(String videoPriceFormatProviderUser) {
        this.videoPriceFormatProviderUser = videoPriceFormatProviderUser;
    }

    public float getVideoPriceProviderUser() {
        return videoPriceProviderUser;
    }

    public void setVideoPriceProviderUser(float videoPriceProviderUser) {
        this.videoPriceProviderUser = videoPriceProviderUser;
    }

    public String getVideoPriceTipProviderUser() {
        return videoPriceTipProviderUser;
    }

    public void setVideoPriceTipProviderUser(String videoPriceTipProviderUser) {
        this.videoPriceTipProviderUser = videoPriceTipProviderUser;
    }
}
