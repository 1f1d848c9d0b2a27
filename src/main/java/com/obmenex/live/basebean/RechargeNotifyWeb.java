/*
 * Wraps a single recharge type number, given at construction and changeable later; there is no
 * no-argument constructor.
 */
package com.obmenex.live.basebean;

public class RechargeNotifyWeb {

    private int rechargeType;

    public RechargeNotifyWeb(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }
}
