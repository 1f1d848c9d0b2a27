/*
 * Maps a user record from JSON through Gson, one field per @SerializedName key, and exposes each
 * field through a plain getter and setter. Every field is a String except the tag list, so missing
 * keys leave nulls rather than empty values. The Java field names carry a suffix that the
 * annotations hide from the JSON, so only the annotation strings must match the server.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BasicUserModel {
  @SerializedName("face")
  private String faceBasicUser;
  @SerializedName("imId")
  private String imIdBasicUser;
  @SerializedName("nickName")
  private String nickNameBasicUser;
  /**
   * This is a String even when the server sends a number, so Gson stores 42 as "42".
   */
  @SerializedName("providerId")
  private String providerIdBasicUser;
  @SerializedName("regSource")
  private String regSourceBasicUser;
  @SerializedName("regionFlag")
  private String regionFlagBasicUser;
  @SerializedName("selfIntroduction")
  private String selfIntroductionBasicUser;
  /**
   * Gson fills this with an ArrayList of LabelModel objects. An absent key or JSON null leaves it
   * null rather than empty, so callers that loop over it must check for null first.
   */
  @SerializedName("tagList")
  private List<LabelModel> tagListBasicUser;
  @SerializedName("videoFace")
  private String videoFaceBasicUser;

  /**
   * 获取faceBasicUser值
   */
  public String getFaceBasicUser() {
    return faceBasicUser;
  }

  /**
   * 获取imIdBasicUser值
   */
  public String getImIdBasicUser() {
    return imIdBasicUser;
  }

  /**
   * 获取nickNameBasicUser值
   */
  public String getNickNameBasicUser() {
    return nickNameBasicUser;
  }

  /**
   * 获取providerIdBasicUser值
   */
  public String getProviderIdBasicUser() {
    return providerIdBasicUser;
  }

  /**
   * 获取regSourceBasicUser值
   */
  public String getRegSourceBasicUser() {
    return regSourceBasicUser;
  }

  /**
   * 获取regionFlagBasicUser值
   */
  public String getRegionFlagBasicUser() {
    return regionFlagBasicUser;
  }

  /**
   * 获取selfIntroductionBasicUser值
   */
  public String getSelfIntroductionBasicUser() {
    return selfIntroductionBasicUser;
  }

  /**
   * 获取tagListBasicUser值
   */
  public List<LabelModel> getTagListBasicUser() {
    // Returns the stored list itself, so changes a caller makes to it also show up in this object.
    return tagListBasicUser;
  }

  /**
   * 获取videoFaceBasicUser值
   */
  public String getVideoFaceBasicUser() {
    return videoFaceBasicUser;
  }

  /**
   * 设置faceBasicUser值
   */
  public void setFaceBasicUser(String newValue) {
    this.faceBasicUser = newValue;
  }

  /**
   * 设置imIdBasicUser值
   */
  public void setImIdBasicUser(String newValue) {
    this.imIdBasicUser = newValue;
  }

  /**
   * 设置nickNameBasicUser值
   */
  public void setNickNameBasicUser(String newValue) {
    this.nickNameBasicUser = newValue;
  }

  /**
   * 设置providerIdBasicUser值
   */
  public void setProviderIdBasicUser(String newValue) {
    this.providerIdBasicUser = newValue;
  }

  /**
   * 设置regSourceBasicUser值
   */
  public void setRegSourceBasicUser(String newValue) {
    this.regSourceBasicUser = newValue;
  }

  /**
   * 设置regionFlagBasicUser值
   */
  public void setRegionFlagBasicUser(String newValue) {
    this.regionFlagBasicUser = newValue;
  }

  /**
   * 设置selfIntroductionBasicUser值
   */
  public void setSelfIntroductionBasicUser(String newValue) {
    this.selfIntroductionBasicUser = newValue;
  }

  /**
   * 设置tagListBasicUser值
   */
  public void setTagListBasicUser(List<LabelModel> newValue) {
    // Stores the caller's list without copying it, so later edits to that list also change this
    // object.
    this.tagListBasicUser = newValue;
  }

  /**
   * 设置videoFaceBasicUser值
   */
  public void setVideoFaceBasicUser(String newValue) {
    this.videoFaceBasicUser = newValue;
  }
}
