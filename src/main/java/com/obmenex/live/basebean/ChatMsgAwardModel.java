/*
 * Pairs a float amount with a String form, both filled by Gson from the annotated keys, each with
 * a plain getter and setter.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class ChatMsgAwardModel {
  /**
   * A float keeps about seven significant digits, so 12345678.9 is stored as 12345679.
   */
  @SerializedName("takeAward")
  private float takeAwardChatMsgAward;
  @SerializedName("takeAwardFormat")
  private String takeAwardFormatChatMsgAward;

  /**
   * 获取takeAwardChatMsgAward值
   */
  public float getTakeAwardChatMsgAward() {
    return takeAwardChatMsgAward;
  }

  /**
   * 获取takeAwardFormatChatMsgAward值
   */
  public String getTakeAwardFormatChatMsgAward() {
    return takeAwardFormatChatMsgAward;
  }

  /**
   * 设置takeAwardChatMsgAward值
   */
  public void setTakeAwardChatMsgAward(float newValue) {
    this.takeAwardChatMsgAward = newValue;
  }

  /**
   * 设置takeAwardFormatChatMsgAward值
   */
  public void setTakeAwardFormatChatMsgAward(String newValue) {
    this.takeAwardFormatChatMsgAward = newValue;
  }
}
