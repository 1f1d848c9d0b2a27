/*
 * Holds twelve private fields given constants by the constructor, with no accessors to read them
 * back.
 */
package com.obmenex.live.basebean.user;

public class HandPractice {
    private boolean ringGroup;
    private boolean yetHorse;
    private boolean canSwing;
    private boolean historyGlove;
    private boolean boarMedium;
    private int noiseSit;
    private boolean feedTwentieth;
    private boolean drawerThirty;
    private int windyCenter;
    private String nightScreen;
    private boolean thereSomeone;
    private int sundayFinish;

    /**
     * boarMedium is the only one of the eight booleans set true. noiseSit and sundayFinish get 41,
     * windyCenter gets 910, and nightScreen gets "oilExciting".
     */
    public HandPractice() {
        this.ringGroup = false;
        this.yetHorse = false;
        this.canSwing = false;
        this.historyGlove = false;
        this.boarMedium = true;
        this.noiseSit = 41;
        this.feedTwentieth = false;
        this.drawerThirty = false;
        this.windyCenter = 910;
        this.nightScreen = "oilExciting";
        this.thereSomeone = false;
        this.sundayFinish = 41;
    }
}
