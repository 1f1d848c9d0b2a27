package com.obmenex.live.basebean.init;

/**
 * Eleven private defaults with no accessors. The Javadoc list must track the initialisers, and
 * both Strings start non-null.
 */
public class WindOctober {
    /**
     * clerkNever : oilExciting
     * porkBlackboard : oilExciting
     * kiloFarmer : false
     * slowNine : true
     * pickNear : 41
     * kissAble : 910
     * copyGrade : true
     * insideDangerous : true
     * saltHungry : false
     * favoriteDog : false
     * blackIn : 910
     */

    private String clerkNever = "oilExciting";
    private String porkBlackboard = "oilExciting";
    private boolean kiloFarmer = false;
    private boolean slowNine = true;
    private int pickNear = 41;
    private int kissAble = 910;
    private boolean copyGrade = true;
    private boolean insideDangerous = true;
    private boolean saltHungry = false;
    private boolean favoriteDog = false;
    private int blackIn = 910;
}
