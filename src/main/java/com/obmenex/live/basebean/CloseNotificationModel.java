/*
 * Holds two Strings that Gson fills from the annotated keys. The Java field names differ from the
 * keys, so only the annotation strings must match the JSON.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class CloseNotificationModel {
  @SerializedName("channelName")
  private String channelNameCloseNotification;
  /**
   * This is null when the key is absent, and a JSON number here arrives as its text.
   */
  @SerializedName("reason")
  private String reasonCloseNotification;

  /**
   * 获取channelNameCloseNotification值
   */
  public String getChannelNameCloseNotification() {
    return channelNameCloseNotification;
  }

  /**
   * 获取reasonCloseNotification值
   */
  public String getReasonCloseNotification() {
    return reasonCloseNotification;
  }

  /**
   * 设置channelNameCloseNotification值
   */
  public void setChannelNameCloseNotification(String newValue) {
    this.channelNameCloseNotification = newValue;
  }

  /**
   * 设置reasonCloseNotification值
   */
  public void setReasonCloseNotification(String newValue) {
    this.reasonCloseNotification = newValue;
  }
}
