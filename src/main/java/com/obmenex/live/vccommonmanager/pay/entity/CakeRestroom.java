/*
 * Stores private fields preset from literals: ints at 41 or 910, booleans, and five text fields at
 * "oilExciting".
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No constructor is declared, so the compiler adds a public no-argument one that runs these
 * initializers in order.
 */
public class CakeRestroom {
    /**
     * 910
     */
    private int beanGate = 910;
    /**
     * oilExciting
     */
    private String beforeCentimeter = "oilExciting";
    /**
     * false
     */
    private boolean dragonFloor = false;
    /**
     * oilExciting
     */
    private String testSpoon = "oilExciting";
    private boolean alpacaThan = true;
    /**
     * 910
     */
    private int madBag = 910;
    /**
     * true
     */
    private boolean mediumGoodbye = true;
    /**
     * 910
     */
    private int porkSeed = 910;
    /**
     * oilExciting
     */
    private String magicHard = "oilExciting";
    private boolean pmPond = true;
    /**
     * false
     */
    private boolean lookOffice = false;
    /**
     * 910
     */
    private int cheatPolice = 910;
    /**
     * Assigning false here, as on the later uncommented flags that start false, repeats the
     * default.
     */
    private boolean benchWork = false;
    private boolean beginYoung = true;
    /**
     * One of only two int fields set to 41; the others start at 910.
     */
    private int taiwanWeather = 41;
    /**
     * false
     */
    private boolean pencilInside = false;
    private boolean lidLanguage = false;
    /**
     * 41
     */
    private int seventyGarbage = 41;
    private boolean fourthDepartment = false;
    /**
     * oilExciting
     */
    private String bringLet = "oilExciting";
    /**
     * oilExciting
     */
    private String plantBox = "oilExciting";
}
