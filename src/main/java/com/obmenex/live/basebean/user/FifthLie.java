/*
 * Defines eighteen private fields that take constant values in the no-argument constructor.
 * Because the class has no other members, those values are the entire and unchanging state of
 * every instance.
 */
package com.obmenex.live.basebean.user;

public class FifthLie {
    private boolean monkeyFire;
    private int marketSleep;
    private int brushFebruary;
    private String mapFight;
    private boolean childTwenty;
    private int seedDrop;
    private boolean fourteenCount;
    private boolean leaveBelow;
    private int nobodyPhoto;
    private String sunI;
    private boolean sizeThat;
    private boolean appearTired;
    private int christmasStudy;
    private int seventhEvery;
    private boolean nextHear;
    private String downWindow;
    private int setSheep;
    private boolean markSome;

    /**
     * nextHear is the only boolean set false, and the three Strings get "oilExciting". The ints
     * split into 910 for marketSleep, brushFebruary and christmasStudy, and 41 for the other four.
     */
    public FifthLie() {
        this.monkeyFire = true;
        this.marketSleep = 910;
        this.brushFebruary = 910;
        this.mapFight = "oilExciting";
        this.childTwenty = true;
        this.seedDrop = 41;
        this.fourteenCount = true;
        this.leaveBelow = true;
        this.nobodyPhoto = 41;
        this.sunI = "oilExciting";
        this.sizeThat = true;
        this.appearTired = true;
        this.christmasStudy = 910;
        this.seventhEvery = 41;
        this.nextHear = false;
        this.downWindow = "oilExciting";
        this.setSheep = 41;
        this.markSome = true;
    }
}
