/*
 * Wraps one String that Gson reads from the annotated key. With no declared serialVersionUID, Java
 * derives one from the class shape, so changing the fields alters it.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargeVipStatusModel implements Serializable {
  @SerializedName("vipStatus")
  private String vipStatusChargeVipStatus;

  /**
   * 获取vipStatusChargeVipStatus值
   */
  public String getVipStatusChargeVipStatus() {
    return vipStatusChargeVipStatus;
  }

  /**
   * 设置vipStatusChargeVipStatus值
   */
  public void setVipStatusChargeVipStatus(String newValue) {
    this.vipStatusChargeVipStatus = newValue;
  }
}
