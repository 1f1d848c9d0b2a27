/*
 * Carries registration or login data as JSON through Gson, whose SerializedName annotations map
 * short keys such as "account" and "pwd" onto fields that end in Register. Each field has a plain
 * getter and setter. The only constructor fixes the login way and the third-party token when the
 * object is created. Implementing Serializable also allows the whole object to go through Java
 * serialization.
 */
package com.obmenex.live.basebean.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterModel implements Serializable {
    /**
     * account :
     * face :
     * loginWay :
     * name :
     * nickName :
     * pwd :
     * resetStatus :
     * thirdToken :
     */
    @SerializedName("account")
    private String accountRegister;
    /**
     * Each JSON key comes from its annotation, not from the field name, so a field can be renamed
     * freely as long as the annotation string stays the same.
     */
    @SerializedName("face")
    private String faceRegister;
    /**
     * This field and resetStatusRegister are ints, so they read as 0 when never set, and a stored
     * 0 cannot be told apart from a value that was never supplied.
     */
    @SerializedName("loginWay")
    private int loginWayRegister;
    @SerializedName("name")
    private String nameRegister;
    @SerializedName("nickName")
    private String nickNameRegister;
    @SerializedName("pwd")
    private String pwdRegister;
    @SerializedName("resetStatus")
    private int resetStatusRegister;
    @SerializedName("thirdToken")
    private String thirdTokenRegister;

    public String getAccountRegister() {
        return accountRegister;
    }

    public String getFaceRegister() {
        return faceRegister;
    }

    public int getLoginWayRegister() {
        return loginWayRegister;
    }

    public String getNameRegister() {
        return nameRegister;
    }

    public String getNickNameRegister() {
        return nickNameRegister;
    }

    public String getPwdRegister() {
        return pwdRegister;
    }

    public int getResetStatusRegister() {
        return resetStatusRegister;
    }

    public String getThirdTokenRegister() {
        return thirdTokenRegister;
    }

    public void setAccountRegister(String accountRegister) {
        this.accountRegister = accountRegister;
    }

    public void setFaceRegister(String faceRegister) {
        this.faceRegister = faceRegister;
    }

    public void setLoginWayRegister(int loginWayRegister) {
        this.loginWayRegister = loginWayRegister;
    }

    public void setNameRegister(String nameRegister) {
        this.nameRegister = nameRegister;
    }

    public void setNickNameRegister(String nickNameRegister) {
        this.nickNameRegister = nickNameRegister;
    }

    public void setPwdRegister(String pwdRegister) {
        this.pwdRegister = pwdRegister;
    }

    public void setResetStatusRegister(int resetStatusRegister) {
        this.resetStatusRegister = resetStatusRegister;
    }

    public void setThirdTokenRegister(String thirdTokenRegister) {
        this.thirdTokenRegister = thirdTokenRegister;
    }

    /**
     * Leaves every other field at null or 0 until a setter runs. For example, new RegisterModel(2,
     * token) gives getLoginWayRegister() 2 and getAccountRegister() null.
     */
    public RegisterModel(int logWay, String thirdToken) {
        loginWayRegister = logWay;
        thirdTokenRegister = thirdToken;
    }
}
