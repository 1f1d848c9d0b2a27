/*
 * Carries the fields of an invite request as a mutable bean with no constructor of its own. Every
 * field starts unset. Each setter stores its argument exactly as passed, and each getter returns
 * the stored value unchanged. No method checks its input or depends on another being called first,
 * so callers may fill the fields in any order.
 */
package com.obmenex.live.basebean.request;

public class RequestInviteData {

    /**
     * The string fields stay null until their setters run, and nothing here rejects null or empty
     * strings.
     */
    private String bizId;
    private String bizSource;
    private String bizType;
    private String resId;
    private String resUrl;
    private String source;
    /**
     * This is the only primitive field, so an instance that never calls setTo1V1Type reports 0
     * rather than null.
     */
    private int to1V1Type;
    private String toUserId;
    private String toUserSource;
    private String type;

    public String getBizId() {
        return bizId;
    }

    public String getBizSource() {
        return bizSource;
    }

    public String getBizType() {
        return bizType;
    }

    public String getResId() {
        return resId;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getSource() {
        return source;
    }

    public int getTo1V1Type() {
        return to1V1Type;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserSource() {
        return toUserSource;
    }

    public String getType() {
        return type;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizSource(String bizSource) {
        this.bizSource = bizSource;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTo1V1Type(int to1V1Type) {
        this.to1V1Type = to1V1Type;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserSource(String toUserSource) {
        this.toUserSource = toUserSource;
    }

    public void setType(String type) {
        this.type = type;
    }
}
