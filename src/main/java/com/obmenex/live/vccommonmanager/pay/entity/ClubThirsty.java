/*
 * Keeps private text, int and flag fields set from literals, with strings at "oilExciting" and
 * ints at 41 or 910.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No equals or hashCode override is declared, so two instances are equal only when they are the
 * same object.
 */
public class ClubThirsty {
    private boolean welcomeZebra = false;
    /**
     * 41
     */
    private int reallyJune = 41;
    /**
     * oilExciting
     */
    private String thereSupermarket = "oilExciting";
    /**
     * 910
     */
    private int hitSpider = 910;
    /**
     * oilExciting
     */
    private String boyWorker = "oilExciting";
    private int laterFarm = 910;
    /**
     * 41
     */
    private int dearPolite = 41;
    /**
     * oilExciting
     */
    private String gazelleLeader = "oilExciting";
    /**
     * true
     */
    private boolean sixteenLamp = true;
    /**
     * 41
     */
    private int washDumpling = 41;
    /**
     * Shares the interned literal with the other String fields.
     */
    private String rollHit = "oilExciting";
    /**
     * Starts at 910, as do the commented ints that follow.
     */
    private int seventhSport = 910;
    /**
     * oilExciting
     */
    private String mailmanAlways = "oilExciting";
    /**
     * 910
     */
    private int mailmanTurkey = 910;
    /**
     * true
     */
    private boolean oxExcited = true;
    /**
     * 910
     */
    private int dogGlasses = 910;
}
