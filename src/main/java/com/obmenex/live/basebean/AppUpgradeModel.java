/*
 * Holds the fields of an app upgrade answer, which Gson maps by the annotated JSON keys. The
 * getters and setters only read or write one field each, with no checks and no defaults beyond
 * Java's.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class AppUpgradeModel {
  /**
   * This is null when the key is absent or JSON null, and nothing here checks it.
   */
  @SerializedName("downloadLink")
  private String downloadLinkAppUpgrade;
  /**
   * Because this is a String, Gson turns a JSON number such as 1024 into the text "1024", so any
   * arithmetic on it needs parsing first.
   */
  @SerializedName("packageSize")
  private String packageSizeAppUpgrade;
  @SerializedName("promptRate")
  private int promptRateAppUpgrade;
  @SerializedName("updateDesc")
  private String updateDescAppUpgrade;
  /**
   * A missing key leaves this int at 0. Gson also accepts a quoted number such as "1" here, while
   * text such as "yes" makes parsing fail.
   */
  @SerializedName("updateForce")
  private int updateForceAppUpgrade;
  @SerializedName("versionName")
  private String versionNameAppUpgrade;
  /**
   * This is an int, while versionName is a String. A value past 2147483647 makes Gson fail instead
   * of wrapping.
   */
  @SerializedName("versionNo")
  private int versionNoAppUpgrade;

  /**
   * 获取downloadLinkAppUpgrade值
   */
  public String getDownloadLinkAppUpgrade() {
    return downloadLinkAppUpgrade;
  }

  /**
   * 获取packageSizeAppUpgrade值
   */
  public String getPackageSizeAppUpgrade() {
    return packageSizeAppUpgrade;
  }

  /**
   * 获取promptRateAppUpgrade值
   */
  public int getPromptRateAppUpgrade() {
    return promptRateAppUpgrade;
  }

  /**
   * 获取updateDescAppUpgrade值
   */
  public String getUpdateDescAppUpgrade() {
    return updateDescAppUpgrade;
  }

  /**
   * 获取updateForceAppUpgrade值
   */
  public int getUpdateForceAppUpgrade() {
    return updateForceAppUpgrade;
  }

  /**
   * 获取versionNameAppUpgrade值
   */
  public String getVersionNameAppUpgrade() {
    return versionNameAppUpgrade;
  }

  /**
   * 获取versionNoAppUpgrade值
   */
  public int getVersionNoAppUpgrade() {
    return versionNoAppUpgrade;
  }

  /**
   * 设置downloadLinkAppUpgrade值
   */
  public void setDownloadLinkAppUpgrade(String newValue) {
    this.downloadLinkAppUpgrade = newValue;
  }

  /**
   * 设置packageSizeAppUpgrade值
   */
  public void setPackageSizeAppUpgrade(String newValue) {
    this.packageSizeAppUpgrade = newValue;
  }

  /**
   * 设置promptRateAppUpgrade值
   */
  public void setPromptRateAppUpgrade(int newValue) {
    this.promptRateAppUpgrade = newValue;
  }

  /**
   * 设置updateDescAppUpgrade值
   */
  public void setUpdateDescAppUpgrade(String newValue) {
    this.updateDescAppUpgrade = newValue;
  }

  /**
   * 设置updateForceAppUpgrade值
   */
  public void setUpdateForceAppUpgrade(int newValue) {
    this.updateForceAppUpgrade = newValue;
  }

  /**
   * 设置versionNameAppUpgrade值
   */
  public void setVersionNameAppUpgrade(String newValue) {
    this.versionNameAppUpgrade = newValue;
  }

  /**
   * 设置versionNoAppUpgrade值
   */
  public void setVersionNoAppUpgrade(int newValue) {
    this.versionNoAppUpgrade = newValue;
  }
}
