/*
 * Serializable holder for sixteen values, thirteen Strings and three ints, each reached through a
 * getter and setter pair that simply reads or stores the field. Nothing is validated or derived,
 * so the object carries exactly what its caller set, and an unset String reads as null while an
 * unset int reads as 0.
 */
package com.obmenex.live.basebean.rt;

import java.io.Serializable;

/**
 * Java serialization writes every one of these fields, and with no serialVersionUID declared the
 * runtime computes one from the class's shape, so adding, removing or retyping a field makes
 * earlier serialized copies fail to load.
 */
public class RtcChannelData implements Serializable {
    /**
     * bizType and type are Strings here, unlike the int fields of the same names in PopData, so
     * values cannot be passed between the two classes without conversion.
     */
    private String bizType;
    private String destroyStrategy;
    private String fromUserId;
    private String id;
    private String orderId;
    private String orderType;
    private String pageSource;
    private String processStrategy;
    private String rejectStrategy;
    private String rtcChannelName;
    private String rtcToken;
    /**
     * The three int fields have no null state: 0 is returned both when it was set explicitly and
     * when no setter ran.
     */
    private int rtcUid;
    private int signalInviteFlag;
    private int to1V1Type;
    private String toUserId;
    private String type;

    public String getBizType() {
        return bizType;
    }
    
    public String getDestroyStrategy() {
        return destroyStrategy;
    }
    
    public String getFromUserId() {
        return fromUserId;
    }
    
    public String getId() {
        return id;
    }
    
    public String getOrderId() {
        return orderId;
    }
    
    public String getOrderType() {
        return orderType;
    }
    
    public String getPageSource() {
        return pageSource;
    }
    
    public String getProcessStrategy() {
        return processStrategy;
    }
    
    public String getRejectStrategy() {
        return rejectStrategy;
    }
    
    public String getRtcChannelName() {
        return rtcChannelName;
    }
    
    public String getRtcToken() {
        return rtcToken;
    }
    
    public int getRtcUid() {
        return rtcUid;
    }
    
    public int getSignalInviteFlag() {
        return signalInviteFlag;
    }
    
    public int getTo1V1Type() {
        return to1V1Type;
    }
    
    public String getToUserId() {
        return toUserId;
    }
    
    public String getType() {
        return type;
    }
    
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
    
    public void setDestroyStrategy(String destroyStrategy) {
        this.destroyStrategy = destroyStrategy;
    }
    
    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
    
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }
    
    public void setProcessStrategy(String processStrategy) {
        this.processStrategy = processStrategy;
    }
    
    public void setRejectStrategy(String rejectStrategy) {
        this.rejectStrategy = rejectStrategy;
    }
    
    public void setRtcChannelName(String rtcChannelName) {
        this.rtcChannelName = rtcChannelName;
    }
    
    /**
     * Stores the reference as given; a null argument clears the value.
     */
    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }
    
    public void setRtcUid(int rtcUid) {
        this.rtcUid = rtcUid;
    }
    
    public void setSignalInviteFlag(int signalInviteFlag) {
        this.signalInviteFlag = signalInviteFlag;
    }
    
    public void setTo1V1Type(int to1V1Type) {
        this.to1V1Type = to1V1Type;
    }
    
    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
    
    public void setType(String type) {
        this.type = type;
    }
}
