/*
 * Pairs an order id with a reason text, both given to the only constructor, which Gson writes
 * under the keys orderId and reason.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class RejectReasonModel {

    @SerializedName("orderId")
    private String orderIdRejectReason;

    @SerializedName("reason")
    private String reasonRejectReason;


    /**
     * Stores both values exactly as passed, null included.
     */
    public RejectReasonModel(String orderIdRejectReason, String reasonRejectReason) {
        this.orderIdRejectReason = orderIdRejectReason;
        this.reasonRejectReason = reasonRejectReason;
    }

    public String getOrderIdRejectReason() {
        return orderIdRejectReason;
    }

    public String getReasonRejectReason() {
        return reasonRejectReason;
    }

    public void setOrderIdRejectReason(String orderIdRejectReason) {
        this.orderIdRejectReason = orderIdRejectReason;
    }

    public void setReasonRejectReason(String reasonRejectReason) {
        this.reasonRejectReason = reasonRejectReason;
    }
}
