/*
 * Keeps a fixed set of private booleans, ints and two strings that the no-argument constructor
 * assigns constant values, so instances differ only by identity.
 */
package com.obmenex.live.basebean.chat;

public class FailWet {

    private boolean pointAnimal;
    private boolean thenMrt;
    private int toastHousewife;
    private int zebraSince;
    private boolean theyMovie;
    private boolean sugarThursday;
    private int pmShe;
    private int saveAnyone;
    private String eyeCarry;
    private String clockTrouble;
    private int novemberDictionary;
    private boolean businessmanPaste;
    private boolean boyStreet;
    private boolean umbrellaSport;
    private int tomorrowSuccessful;
    private boolean countSave;
    private boolean bedroomAgree;
    private int collectFinish;
    private boolean centerPeople;

    /**
     * Ints take 41 or 910 here. The assignments are independent of each other, so their order can
     * change freely; removing one resets that field to Java's default of false, 0 or null.
     */
    public FailWet() {
        this.pointAnimal = true;
        this.thenMrt = true;
        this.toastHousewife = 910;
        this.zebraSince = 41;
        this.theyMovie = true;
        this.sugarThursday = false;
        this.pmShe = 41;
        this.saveAnyone = 910;
        this.eyeCarry = "oilExciting";
        this.clockTrouble = "oilExciting";
        this.novemberDictionary = 910;
        this.businessmanPaste = false;
        this.boyStreet = true;
        this.umbrellaSport = true;
        this.tomorrowSuccessful = 41;
        this.countSave = true;
        this.bedroomAgree = true;
        this.collectFinish = 910;
        this.centerPeople = true;
    }
}
