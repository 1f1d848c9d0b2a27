/*
 * Groups private fields preset to literal ints, booleans and one text value; each new instance
 * receives the same starting set.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class BoyStill {
    /**
     * 910
     */
    private int decemberGoose = 910;
    private boolean giltFree = true;
    /**
     * false
     */
    private boolean seldomKing = false;
    private int butBehind = 41;
    private int januaryPut = 910;
    /**
     * The false initializer matches the boolean default.
     */
    private boolean alongShape = false;
    private String catBefore = "oilExciting";
    /**
     * 910
     */
    private int becausePanther = 910;
    /**
     * true
     */
    private boolean letMark = true;
    private int madMorning = 41;
    private boolean buffaloSaturday = true;
}
