/*
 * Gives sixteen private fields constant values in its constructor and defines nothing else. Each
 * instance therefore holds the same state from creation on, and no outside code can read it.
 */
package com.obmenex.live.basebean.user;

public class FollowPaste {
    private int rabbitOfficer;
    private boolean earWash;
    private String dotOf;
    private int classOrder;
    private String stopWorld;
    private boolean twentiethNeed;
    private String brotherDirty;
    private int runMask;
    private boolean keyAugust;
    private int mostOther;
    private boolean eastLarge;
    private String spoonBlack;
    private int pantsCross;
    private boolean goKid;
    private boolean winToo;
    private String excellentStill;

    /**
     * Five Strings start as "oilExciting". classOrder and pantsCross get 41, while the other three
     * ints get 910. keyAugust is the only boolean set false.
     */
    public FollowPaste() {
        this.rabbitOfficer = 910;
        this.earWash = true;
        this.dotOf = "oilExciting";
        this.classOrder = 41;
        this.stopWorld = "oilExciting";
        this.twentiethNeed = true;
        this.brotherDirty = "oilExciting";
        this.runMask = 910;
        this.keyAugust = false;
        this.mostOther = 910;
        this.eastLarge = true;
        this.spoonBlack = "oilExciting";
        this.pantsCross = 41;
        this.goKid = true;
        this.winToo = true;
        this.excellentStill = "oilExciting";
    }
}
