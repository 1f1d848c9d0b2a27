/*
 * Holds a chat contact's id, name, avatar and extended info, mapped by Gson to JSON keys. Each of
 * its two constructors fills only part of the fields.
 */
package com.obmenex.live.basebean;

import com.obmenex.live.basebean.user.UserExtModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NimUserModel implements Serializable {

    @SerializedName("contactId")
    private String contactIdNimUser;

    @SerializedName("name")
    private String nameNimUser;

    @SerializedName("avatar")
    private String avatarNimUser;

    @SerializedName("userExtInfo")
    private UserExtModel userExtInfoNimUser;


    /**
     * Sets only the contact id; name, avatar and ext info stay null.
     */
    public NimUserModel(String contactIdNimUser) {
        this.contactIdNimUser = contactIdNimUser;
    }

    public NimUserModel(String nameNimUser, String avatarNimUser) {
        this.nameNimUser = nameNimUser;
        this.avatarNimUser = avatarNimUser;
    }

    public String getAvatarNimUser() {
        return avatarNimUser;
    }

    public String getContactIdNimUser() {
        return contactIdNimUser;
    }

    public String getNameNimUser() {
        return nameNimUser;
    }

    /**
     * Never returns null. The first call on an empty field stores a new UserExtModel, so later
     * calls return that same instance and edits to it are kept. After setUserExtInfoNimUser(null),
     * the next call creates a fresh one.
     */
    public UserExtModel getUserExtInfoNimUser() {
        if (userExtInfoNimUser==null){
            userExtInfoNimUser = new UserExtModel();
        }
        return userExtInfoNimUser;
    }

    public void setAvatarNimUser(String avatarNimUser) {
        this.avatarNimUser = avatarNimUser;
    }

    public void setContactIdNimUser(String contactIdNimUser) {
        this.contactIdNimUser = contactIdNimUser;
    }

    public void setNameNimUser(String nameNimUser) {
        this.nameNimUser = nameNimUser;
    }

    public void setUserExtInfoNimUser(UserExtModel userExtInfoNimUser) {
        this.userExtInfoNimUser = userExtInfoNimUser;
    }
}
