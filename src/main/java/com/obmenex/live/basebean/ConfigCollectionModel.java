/*
 * Carries two lists of Strings that Gson reads from the annotated keys. Each getter returns the
 * stored list itself, and each setter keeps the caller's list without copying it.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConfigCollectionModel implements Serializable {
  /**
   * Gson builds an ArrayList here, which keeps the object serializable. An absent key leaves null
   * rather than an empty list.
   */
  @SerializedName("rechargeUrl")
  private List<String> rechargeUrlConfigCollection;
  @SerializedName("secureDomain")
  private List<String> secureDomainConfigCollection;

  /**
   * 获取rechargeUrlConfigCollection值
   */
  public List<String> getRechargeUrlConfigCollection() {
    return rechargeUrlConfigCollection;
  }

  /**
   * 获取secureDomainConfigCollection值
   */
  public List<String> getSecureDomainConfigCollection() {
    return secureDomainConfigCollection;
  }

  /**
   * 设置rechargeUrlConfigCollection值
   */
  public void setRechargeUrlConfigCollection(List<String> newValue) {
    this.rechargeUrlConfigCollection = newValue;
  }

  /**
   * 设置secureDomainConfigCollection值
   */
  public void setSecureDomainConfigCollection(List<String> newValue) {
    this.secureDomainConfigCollection = newValue;
  }
}
