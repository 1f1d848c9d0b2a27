/*
 * Holds private text, number and flag fields, each set by an initializer when the
 * compiler-supplied no-argument constructor runs.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class BearCastle {
    /**
     * oilExciting
     */
    private String hopeSign = "oilExciting";
    /**
     * 41
     */
    private int aboutNews = 41;
    /**
     * false
     */
    private boolean ponyHope = false;
    /**
     * 910
     */
    private int sinceFlute = 910;
    /**
     * 41
     */
    private int mayCheck = 41;
    /**
     * false
     */
    private boolean beltSeventh = false;
    /**
     * oilExciting
     */
    private String noodleMan = "oilExciting";
    /**
     * 41
     */
    private int orangeQueen = 41;
    /**
     * These last two flags both start true, unlike the two commented flags above, which start
     * false.
     */
    private boolean meatOf = true;
    private boolean pipeBusy = true;
}
