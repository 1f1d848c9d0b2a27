/*
 * Constructs a plain holder of twenty-six private int, boolean and String fields, all given
 * constant values by the no-argument constructor. No method reads or exposes them, so an instance
 * carries only this fixed starting state, and nothing in the class changes it afterwards.
 */
package com.obmenex.live.basebean.user;

public class BreakfastMedicine {
    private String setPopcorn;
    private int feedDown;
    private boolean bigOrange;
    private int shoutAmerica;
    private boolean liveSkirt;
    private boolean smileFever;
    private int decemberSunday;
    private boolean withAir;
    private int peacockFrog;
    private int pinFire;
    private int sleepTest;
    private String floorCan;
    private boolean thickGuess;
    private boolean wePlanet;
    private boolean heyNeed;
    private boolean buildTelephone;
    private int kickThirteenth;
    private boolean decideMatter;
    private int excellentAngry;
    private boolean sadPencil;
    private int workerGuava;
    private String thanScooter;
    private int fourthChild;
    private int tripHealth;
    private int violinNow;
    private String beeHop;

    /**
     * Values follow a fixed pattern by type: every String starts as "oilExciting", every int as
     * either 41 or 910, and the booleans are a mix of true and false. No field is left to its Java
     * default by omission, since each one is assigned explicitly.
     */
    public BreakfastMedicine() {
        this.setPopcorn = "oilExciting";
        this.feedDown = 910;
        this.bigOrange = true;
        this.shoutAmerica = 910;
        this.liveSkirt = false;
        this.smileFever = true;
        this.decemberSunday = 41;
        this.withAir = false;
        this.peacockFrog = 41;
        this.pinFire = 41;
        this.sleepTest = 41;
        this.floorCan = "oilExciting";
        this.thickGuess = true;
        this.wePlanet = false;
        this.heyNeed = false;
        this.buildTelephone = true;
        this.kickThirteenth = 910;
        this.decideMatter = false;
        this.excellentAngry = 41;
        this.sadPencil = false;
        this.workerGuava = 910;
        this.thanScooter = "oilExciting";
        this.fourthChild = 910;
        this.tripHealth = 41;
        this.violinNow = 910;
        this.beeHop = "oilExciting";
    }
}
