/*
 * Holds three private fields, one number, one flag and one text value, each preset where it is
 * declared.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class AwayPrincess {
    /**
     * 41
     */
    private int countDangerous = 41;
    /**
     * true
     */
    private boolean leastTogether = true;
    /**
     * oilExciting
     */
    private String garbagePork = "oilExciting";
}
