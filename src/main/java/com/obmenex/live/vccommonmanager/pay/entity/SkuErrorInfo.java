package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * A failed product query of the store: the billing error code and its message.
 */
public class SkuErrorInfo {

    private final int errorCode;

    private final String errorMsg;

    public SkuErrorInfo(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
