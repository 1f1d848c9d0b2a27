/*
 * Carries the fields of a call answer as Gson reads them from JSON. Each @SerializedName fixes the
 * key on the wire while the Java field keeps its own suffixed name, so renaming a field is
 * harmless but editing an annotation string breaks the mapping. The accessors only read or write
 * one field each.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class AnswerCallModel {
  /**
   * A key missing from the JSON leaves this at 0, so an absent status and a status sent as 0 look
   * the same.
   */
  @SerializedName("callStatus")
  private int callStatusAnswerCall;
  @SerializedName("rtcChannelName")
  private String rtcChannelNameAnswerCall;
  @SerializedName("rtcChannelType")
  private String rtcChannelTypeAnswerCall;
  @SerializedName("rtcToken")
  private String rtcTokenAnswerCall;
  /**
   * This is declared int, unlike signalUid below, so a value such as 3000000000 fits in the long
   * field but makes Gson fail here, because int ends at 2147483647.
   */
  @SerializedName("rtcUid")
  private int rtcUidAnswerCall;
  @SerializedName("signalUid")
  private long signalUidAnswerCall;

  /**
   * 获取callStatusAnswerCall值
   */
  public int getCallStatusAnswerCall() {
    return callStatusAnswerCall;
  }

  /**
   * 获取rtcChannelNameAnswerCall值
   */
  public String getRtcChannelNameAnswerCall() {
    return rtcChannelNameAnswerCall;
  }

  /**
   * 获取rtcChannelTypeAnswerCall值
   */
  public String getRtcChannelTypeAnswerCall() {
    return rtcChannelTypeAnswerCall;
  }

  /**
   * 获取rtcTokenAnswerCall值
   */
  public String getRtcTokenAnswerCall() {
    return rtcTokenAnswerCall;
  }

  /**
   * 获取rtcUidAnswerCall值
   */
  public int getRtcUidAnswerCall() {
    return rtcUidAnswerCall;
  }

  /**
   * 获取signalUidAnswerCall值
   */
  public long getSignalUidAnswerCall() {
    return signalUidAnswerCall;
  }

  /**
   * 设置callStatusAnswerCall值
   */
  public void setCallStatusAnswerCall(int newValue) {
    this.callStatusAnswerCall = newValue;
  }

  /**
   * 设置rtcChannelNameAnswerCall值
   */
  public void setRtcChannelNameAnswerCall(String newValue) {
    this.rtcChannelNameAnswerCall = newValue;
  }

  /**
   * 设置rtcChannelTypeAnswerCall值
   */
  public void setRtcChannelTypeAnswerCall(String newValue) {
    this.rtcChannelTypeAnswerCall = newValue;
  }

  /**
   * 设置rtcTokenAnswerCall值
   */
  public void setRtcTokenAnswerCall(String newValue) {
    this.rtcTokenAnswerCall = newValue;
  }

  /**
   * 设置rtcUidAnswerCall值
   */
  public void setRtcUidAnswerCall(int newValue) {
    this.rtcUidAnswerCall = newValue;
  }

  /**
   * 设置signalUidAnswerCall值
   */
  public void setSignalUidAnswerCall(long newValue) {
    this.signalUidAnswerCall = newValue;
  }
}
