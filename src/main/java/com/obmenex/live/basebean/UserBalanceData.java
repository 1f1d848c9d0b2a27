package com.obmenex.live.basebean;

/**
 * The wallet info of the current user; the balance is kept as the text the server sends, ready to
 * show.
 */
public class UserBalanceData {

    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
