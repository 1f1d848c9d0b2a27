/*
 * Carries a user profile for chat as Gson parses it. Fields are bound to JSON keys without the
 * "ProviderChat" suffix, and the user's album is a nested list of ProviderAlbumModel. The class
 * and its album entries are Serializable, so Java serialization can write the whole profile as
 * long as the List object itself is serializable. Online status is not a stored flag: isOnline
 * only tests whether onlineState has been set. All other accessors just read or write one field.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProviderChatModel implements Serializable {

    /**
     * Age and birthday are separate keys and nothing here derives one from the other, so the two
     * can disagree. A missing age reads as 0.
     */
    @SerializedName("age")
    private int ageProviderChat;
    /**
     * This list is null, not empty, when "album" is missing. With Gson's default handling a JSON
     * array becomes an ArrayList, and the entries keep the order of the array.
     */
    @SerializedName("album")
    private List<ProviderAlbumModel> albumProviderChat;
    @SerializedName("birthday")
    private String birthdayProviderChat;
    /**
     * cityCode, city and country are independent strings, and nothing here checks that they agree
     * with each other.
     */
    @SerializedName("cityCode")
    private String cityCodeProviderChat;
    @SerializedName("city")
    private String cityProviderChat;
    @SerializedName("country")
    private String countryProviderChat;
    @SerializedName("face")
    private String faceProviderChat;
    /**
     * gender is an int whose codes are not defined here, and it reads as 0 when the key is
     * missing.
     */
    @SerializedName("gender")
    private int genderProviderChat;
    @SerializedName("imId")
    private String imIdProviderChat;
    @SerializedName("language")
    private String languageProviderChat;
    @SerializedName("nickName")
    private String nickNameProviderChat;
    private  String onlineState;
    /**
     * regionCode, regionFlag and region are three separate keys, and nothing keeps the code, the
     * flag and the name consistent.
     */
    @SerializedName("regionCode")
    private String regionCodeProviderChat;
    @SerializedName("regionFlag")
    private String regionFlagProviderChat;
    @SerializedName("region")
    private String regionProviderChat;
    /**
     * secondLanguage is kept apart from language, and either one may be null on its own.
     */
    @SerializedName("secondLanguage")
    private String secondLanguageProviderChat;
    @SerializedName("source")
    private String sourceProviderChat;
    @SerializedName("userId")
    private String userIdProviderChat;

    public int getAgeProviderChat() {
        return ageProviderChat;
    }

    public void setAgeProviderChat(int ageProviderChat) {
        this.ageProviderChat = ageProviderChat;
    }

    public List<ProviderAlbumModel> getAlbumProviderChat() {
        return albumProviderChat;
    }

    public void setAlbumProviderChat(List<ProviderAlbumModel> albumProviderChat) {
        this.albumProviderChat = albumProviderChat;
    }

    public String getBirthdayProviderChat() {
        return birthdayProviderChat;
    }

    public void setBirthdayProviderChat(String birthdayProviderChat) {
        this.birthdayProviderChat = birthdayProviderChat;
    }

    public String getCityCodeProviderChat() {
        return cityCodeProviderChat;
    }

    public void setCityCodeProviderChat(String cityCodeProviderChat) {
        this.cityCodeProviderChat = cityCodeProviderChat;
    }

    public String getCityProviderChat() {
        return cityProviderChat;
    }

    public void setCityProviderChat(String cityProviderChat) {
        this.cityProviderChat = cityProviderChat;
    }

    public String getCountryProviderChat() {
        return countryProviderChat;
    }

    public void setCountryProviderChat(String countryProviderChat) {
        this.countryProviderChat = countryProviderChat;
    }

    public String getFaceProviderChat() {
        return faceProviderChat;
    }

    public void setFaceProviderChat(String faceProviderChat) {
        this.faceProviderChat = faceProviderChat;
    }

    public int getGenderProviderChat() {
        return genderProviderChat;
    }

    public void setGenderProviderChat(int genderProviderChat) {
        this.genderProviderChat = genderProviderChat;
    }

    public String getImIdProviderChat() {
        return imIdProviderChat;
    }

    public void setImIdProviderChat(String imIdProviderChat) {
        this.imIdProviderChat = imIdProviderChat;
    }

    public String getLanguageProviderChat() {
        return languageProviderChat;
    }

    public void setLanguageProviderChat(String languageProviderChat) {
        this.languageProviderChat = languageProviderChat;
    }

    public String getNickNameProviderChat() {
        return nickNameProviderChat;
    }

    public void setNickNameProviderChat(String nickNameProviderChat) {
        this.nickNameProviderChat = nickNameProviderChat;
    }

    public String getRegionCodeProviderChat() {
        return regionCodeProviderChat;
    }

    public void setRegionCodeProviderChat(String regionCodeProviderChat) {
        this.regionCodeProviderChat = regionCodeProviderChat;
    }

    public String getRegionFlagProviderChat() {
        return regionFlagProviderChat;
    }

    public void setRegionFlagProviderChat(String regionFlagProviderChat) {
        this.regionFlagProviderChat = regionFlagProviderChat;
    }

    public String getRegionProviderChat() {
        return regionProviderChat;
    }

    public void setRegionProviderChat(String regionProviderChat) {
        this.regionProviderChat = regionProviderChat;
    }

    public String getSecondLanguageProviderChat() {
        return secondLanguageProviderChat;
    }

    public void setSecondLanguageProviderChat(String secondLanguageProviderChat) {
        this.secondLanguageProviderChat = secondLanguageProviderChat;
    }

    public String getSourceProviderChat() {
        return sourceProviderChat;
    }

    public void setSourceProviderChat(String sourceProviderChat) {
        this.sourceProviderChat = sourceProviderChat;
    }

    public String getUserIdProviderChat() {
        return userIdProviderChat;
    }

    public void setUserIdProviderChat(String userIdProviderChat) {
        this.userIdProviderChat = userIdProviderChat;
    }


    /**
     * Returns true for any non-null onlineState without looking at its content, so an empty string
     * also gives true. Only null gives false, which happens when the key is missing, when the JSON
     * value is null, or after setOnlineState(null).
     */
    public boolean isOnline() {
        return null != onlineState;
    }

    public String getOnlineState() {
        return onlineState;
    }

    /**
     * Passing null here makes isOnline return false, and passing any string makes it return true.
     */
    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }
}
