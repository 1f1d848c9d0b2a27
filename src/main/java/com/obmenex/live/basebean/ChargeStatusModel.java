/*
 * Wraps one String that Gson reads from the annotated key. Implementing Serializable also lets
 * Java serialization write and restore the object.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargeStatusModel implements Serializable {
  /**
   * Because this is a String, a JSON number or boolean arrives as its text.
   */
  @SerializedName("userFirstChargeStatus")
  private String userFirstChargeStatusChargeStatus;

  /**
   * 获取userFirstChargeStatusChargeStatus值
   */
  public String getUserFirstChargeStatusChargeStatus() {
    return userFirstChargeStatusChargeStatus;
  }

  /**
   * 设置userFirstChargeStatusChargeStatus值
   */
  public void setUserFirstChargeStatusChargeStatus(String newValue) {
    this.userFirstChargeStatusChargeStatus = newValue;
  }
}
