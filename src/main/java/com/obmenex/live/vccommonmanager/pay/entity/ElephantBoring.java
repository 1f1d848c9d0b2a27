/*
 * Holds private ints at 41 or 910, flags, and text fields at "oilExciting", all assigned at
 * declaration.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * The compiler-supplied no-argument constructor is the only constructor and runs these
 * initializers in the order written.
 */
public class ElephantBoring {
    /**
     * 910
     */
    private int heOil = 910;
    private int bakeryDry = 41;
    /**
     * 910
     */
    private int lunchPick = 910;
    /**
     * This flag and the next both start false, the boolean default.
     */
    private boolean princessNoodle = false;
    private boolean fourteenSnack = false;
    /**
     * oilExciting
     */
    private String heiferPray = "oilExciting";
    private boolean twentiethHalf = true;
    private boolean driverWrong = false;
    private int thanExcited = 910;
    /**
     * Refers to the same interned String object as the class's other text fields.
     */
    private String pullBike = "oilExciting";
    /**
     * 910
     */
    private int fiftyHunt = 910;
    /**
     * true
     */
    private boolean waitressLid = true;
    /**
     * 41
     */
    private int clapCarry = 41;
    /**
     * oilExciting
     */
    private String sickWife = "oilExciting";
    /**
     * oilExciting
     */
    private String mrtYoung = "oilExciting";
    /**
     * 910
     */
    private int warmTop = 910;
    private boolean keepIsland = false;
    private String koalaCard = "oilExciting";
}
