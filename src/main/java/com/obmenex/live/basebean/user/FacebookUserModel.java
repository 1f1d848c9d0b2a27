/*
 * Stores four String values for a user, read by Gson from the JSON keys gender, id, name and
 * picture into suffixed fields, with a getter and setter for each. Implementing Serializable lets
 * the whole object go through Java object serialization, since every field is a String.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FacebookUserModel implements Serializable {
    @SerializedName("gender")
    private String genderFacebookUser;
    @SerializedName("id")
    private String idFacebookUser;
    @SerializedName("name")
    private String nameFacebookUser;
    /**
     * Any key left out of the JSON leaves its field null, so callers of the getters must allow for
     * null.
     */
    @SerializedName("picture")
    private String pictureFacebookUser;

    public String getGenderFacebookUser() {
        return genderFacebookUser;
    }

    public String getIdFacebookUser() {
        return idFacebookUser;
    }

    public String getNameFacebookUser() {
        return nameFacebookUser;
    }

    public String getPictureFacebookUser() {
        return pictureFacebookUser;
    }

    public void setGenderFacebookUser(String genderFacebookUser) {
        this.genderFacebookUser = genderFacebookUser;
    }

    public void setIdFacebookUser(String idFacebookUser) {
        this.idFacebookUser = idFacebookUser;
    }

    public void setNameFacebookUser(String nameFacebookUser) {
        this.nameFacebookUser = nameFacebookUser;
    }

    public void setPictureFacebookUser(String pictureFacebookUser) {
        this.pictureFacebookUser = pictureFacebookUser;
    }
}
