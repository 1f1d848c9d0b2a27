/*
 * Holds one tab entry as Gson reads it from JSON, with one field per annotated key and getters and
 * setters that only read or write that field. Four fields are typed Object, so their Java type
 * depends on what the server sends. The rest are String or int and take Java defaults when their
 * keys are missing. Nothing here sorts, hides or links tabs; the fields only carry values for
 * other code.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class CalledTabModel {
  /**
   * As an Object, this receives whatever Gson builds for the JSON value: a String for text, a
   * Double for any number (so 3 arrives as 3.0), a Boolean, a map for an object, or a list for an
   * array.
   */
  @SerializedName("bizDesc")
  private Object bizDescCalledTab;
  @SerializedName("bizType")
  private Object bizTypeCalledTab;
  @SerializedName("code")
  private String codeCalledTab;
  @SerializedName("codePath")
  private String codePathCalledTab;
  /**
   * A missing key leaves 0, and a fractional value such as 1.5 makes Gson fail instead of
   * truncating it.
   */
  @SerializedName("hideStatus")
  private int hideStatusCalledTab;
  @SerializedName("iconActive")
  private String iconActiveCalledTab;
  @SerializedName("icon")
  private String iconCalledTab;
  @SerializedName("key")
  private String keyCalledTab;
  @SerializedName("link")
  private String linkCalledTab;
  @SerializedName("linkType")
  private String linkTypeCalledTab;
  /**
   * This is typed Object like the biz fields, so a color sent as a number comes back as a Double
   * and one sent as text comes back as a String. Callers must handle both.
   */
  @SerializedName("normalColor")
  private Object normalColorCalledTab;
  @SerializedName("parentCode")
  private String parentCodeCalledTab;
  @SerializedName("selectColor")
  private Object selectColorCalledTab;
  /**
   * Because this is an int, a missing key gives 0, which ties with any entry actually sent as 0.
   */
  @SerializedName("sortCode")
  private int sortCodeCalledTab;
  @SerializedName("title")
  private String titleCalledTab;

  /**
   * 获取bizDescCalledTab值
   */
  public Object getBizDescCalledTab() {
    // Returns the raw Object with no conversion, and callers cast it according to what the JSON
    // held.
    return bizDescCalledTab;
  }

  /**
   * 获取bizTypeCalledTab值
   */
  public Object getBizTypeCalledTab() {
    return bizTypeCalledTab;
  }

  /**
   * 获取codeCalledTab值
   */
  public String getCodeCalledTab() {
    return codeCalledTab;
  }

  /**
   * 获取codePathCalledTab值
   */
  public String getCodePathCalledTab() {
    return codePathCalledTab;
  }

  /**
   * 获取hideStatusCalledTab值
   */
  public int getHideStatusCalledTab() {
    return hideStatusCalledTab;
  }

  /**
   * 获取iconActiveCalledTab值
   */
  public String getIconActiveCalledTab() {
    return iconActiveCalledTab;
  }

  /**
   * 获取iconCalledTab值
   */
  public String getIconCalledTab() {
    return iconCalledTab;
  }

  /**
   * 获取keyCalledTab值
   */
  public String getKeyCalledTab() {
    return keyCalledTab;
  }

  /**
   * 获取linkCalledTab值
   */
  public String getLinkCalledTab() {
    return linkCalledTab;
  }

  /**
   * 获取linkTypeCalledTab值
   */
  public String getLinkTypeCalledTab() {
    return linkTypeCalledTab;
  }

  /**
   * 获取normalColorCalledTab值
   */
  public Object getNormalColorCalledTab() {
    return normalColorCalledTab;
  }

  /**
   * 获取parentCodeCalledTab值
   */
  public String getParentCodeCalledTab() {
    return parentCodeCalledTab;
  }

  /**
   * 获取selectColorCalledTab值
   */
  public Object getSelectColorCalledTab() {
    return selectColorCalledTab;
  }

  /**
   * 获取sortCodeCalledTab值
   */
  public int getSortCodeCalledTab() {
    return sortCodeCalledTab;
  }

  /**
   * 获取titleCalledTab值
   */
  public String getTitleCalledTab() {
    return titleCalledTab;
  }

  /**
   * 设置bizDescCalledTab值
   */
  public void setBizDescCalledTab(Object newValue) {
    // Accepts any Object, and nothing checks that it matches a type Gson would have produced.
    this.bizDescCalledTab = newValue;
  }

  /**
   * 设置bizTypeCalledTab值
   */
  public void setBizTypeCalledTab(Object newValue) {
    this.bizTypeCalledTab = newValue;
  }

  /**
   * 设置codeCalledTab值
   */
  public void setCodeCalledTab(String newValue) {
    this.codeCalledTab = newValue;
  }

  /**
   * 设置codePathCalledTab值
   */
  public void setCodePathCalledTab(String newValue) {
    this.codePathCalledTab = newValue;
  }

  /**
   * 设置hideStatusCalledTab值
   */
  public void setHideStatusCalledTab(int newValue) {
    this.hideStatusCalledTab = newValue;
  }

  /**
   * 设置iconActiveCalledTab值
   */
  public void setIconActiveCalledTab(String newValue) {
    this.iconActiveCalledTab = newValue;
  }

  /**
   * 设置iconCalledTab值
   */
  public void setIconCalledTab(String newValue) {
    this.iconCalledTab = newValue;
  }

  /**
   * 设置keyCalledTab值
   */
  public void setKeyCalledTab(String newValue) {
    this.keyCalledTab = newValue;
  }

  /**
   * 设置linkCalledTab值
   */
  public void setLinkCalledTab(String newValue) {
    this.linkCalledTab = newValue;
  }

  /**
   * 设置linkTypeCalledTab值
   */
  public void setLinkTypeCalledTab(String newValue) {
    this.linkTypeCalledTab = newValue;
  }

  /**
   * 设置normalColorCalledTab值
   */
  public void setNormalColorCalledTab(Object newValue) {
    this.normalColorCalledTab = newValue;
  }

  /**
   * 设置parentCodeCalledTab值
   */
  public void setParentCodeCalledTab(String newValue) {
    this.parentCodeCalledTab = newValue;
  }

  /**
   * 设置selectColorCalledTab值
   */
  public void setSelectColorCalledTab(Object newValue) {
    this.selectColorCalledTab = newValue;
  }

  /**
   * 设置sortCodeCalledTab值
   */
  public void setSortCodeCalledTab(int newValue) {
    this.sortCodeCalledTab = newValue;
  }

  /**
   * 设置titleCalledTab值
   */
  public void setTitleCalledTab(String newValue) {
    this.titleCalledTab = newValue;
  }
}
