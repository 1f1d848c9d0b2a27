/*
 * Holds private ints at 41 or 910 and flags, plus one text field, each set by its initializer.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * The class has no methods of its own, so instances keep these initial values unless reflection
 * changes them, and they compare by identity.
 */
public class FirstFan {
    private int homeDoll = 41;
    private boolean restaurantBelieve = true;
    /**
     * true
     */
    private boolean mopMs = true;
    private int mistakeTonight = 910;
    /**
     * true
     */
    private boolean gameDangerous = true;
    private int boxHusband = 41;
    /**
     * true
     */
    private boolean fifteenthSpell = true;
    /**
     * This int and the two that follow all start at 41.
     */
    private int correctThree = 41;
    private int funnyAt = 41;
    private int pushThoroughbred = 41;
    private boolean ifExperience = false;
    private int badmintonToo = 41;
    private boolean sisterSalesman = true;
    /**
     * oilExciting
     */
    private String cheatSix = "oilExciting";
    private int strongBag = 910;
    /**
     * The false initializer repeats the default.
     */
    private boolean actressQuiet = false;
    private boolean railroadSeesaw = true;
    private int seePoor = 41;
    private int testDrawer = 910;
    /**
     * true
     */
    private boolean missExcuse = true;
    /**
     * true
     */
    private boolean dodgeStand = true;
}
