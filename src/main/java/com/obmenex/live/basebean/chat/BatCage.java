/*
 * Keeps a fixed bundle of private flags, counts and one text field, all set only by the
 * no-argument constructor to constant values, so every new instance starts in exactly the same
 * state.
 */
package com.obmenex.live.basebean.chat;

public class BatCage {

    private boolean becauseRose;
    private boolean jobPast;
    private boolean oilSee;
    private boolean fishKnock;
    private boolean understandFork;
    private String trashThey;
    private boolean ducksHeat;
    private boolean westPerson;
    private int cloudyFact;
    private boolean shapeBegin;
    private int lovelyAugust;
    private boolean popularAlso;
    private boolean vegetableLand;

    /**
     * Any field dropped from this constructor falls back to its Java default of false, 0 or null.
     */
    public BatCage() {
        this.becauseRose = false;
        this.jobPast = false;
        this.oilSee = true;
        this.fishKnock = true;
        this.understandFork = false;
        this.trashThey = "oilExciting";
        this.ducksHeat = false;
        this.westPerson = true;
        this.cloudyFact = 910;
        this.shapeBegin = true;
        this.lovelyAugust = 41;
        this.popularAlso = true;
        this.vegetableLand = true;
    }
}
