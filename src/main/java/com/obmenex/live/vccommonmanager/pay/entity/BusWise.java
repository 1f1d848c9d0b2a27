/*
 * Holds private flags, ints and one text field, each initialized where it is declared.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class BusWise {
    /**
     * 910
     */
    private int fourteenthRoad = 910;
    /**
     * oilExciting
     */
    private String seventeenthSale = "oilExciting";
    /**
     * false
     */
    private boolean noseBuffalo = false;
    private int vegetableFeel = 41;
    /**
     * true
     */
    private boolean glueSalad = true;
    /**
     * These two flags and the commented one above all start true.
     */
    private boolean fightCap = true;
    private boolean lifeOnce = true;
    /**
     * true
     */
    private boolean willRose = true;
    /**
     * false
     */
    private boolean youngPublic = false;
    private int maybeName = 910;
    /**
     * false
     */
    private boolean weakBoss = false;
    /**
     * Another explicit false equal to the default.
     */
    private boolean hePlayer = false;
}
