/*
 * Carries a single balance value that Gson fills from the JSON key "userBalance"; it stays 0.0
 * when the key is absent.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

public class UserBalanceModel {

    @SerializedName("userBalance")
    private double userBalanceUserBalance;

    public double getUserBalanceUserBalance() {
        return userBalanceUserBalance;
    }

    public void setUserBalanceUserBalance(double userBalanceUserBalance) {
        this.userBalanceUserBalance = userBalanceUserBalance;
    }

}
