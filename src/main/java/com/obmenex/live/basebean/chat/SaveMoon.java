/*
 * Holds private flags, ints and several text fields whose starting values are constants assigned
 * in the no-argument constructor, the only place the class sets them.
 */
package com.obmenex.live.basebean.chat;

public class SaveMoon {

    private boolean cornerEnough;
    private boolean castleFront;
    private boolean keepMost;
    private boolean coldKangaroo;
    private String peachSchool;
    private int shoulderPublic;
    private int batFunny;
    private String secretaryRoller;
    private int welcomeChurch;
    private boolean fifteenNine;
    private int clockPeople;
    private boolean departmentCouch;
    private int hearYoung;
    private int waveShout;
    private String mailmanComb;
    private boolean glueSight;
    private boolean roomFry;
    private String sleepOffice;

    /**
     * Every boolean here begins true, so unlike false none of them matches Java's default; each
     * int gets 41 or 910 and each string one shared literal.
     */
    public SaveMoon() {
        this.cornerEnough = true;
        this.castleFront = true;
        this.keepMost = true;
        this.coldKangaroo = true;
        this.peachSchool = "oilExciting";
        this.shoulderPublic = 910;
        this.batFunny = 41;
        this.secretaryRoller = "oilExciting";
        this.welcomeChurch = 41;
        this.fifteenNine = true;
        this.clockPeople = 41;
        this.departmentCouch = true;
        this.hearYoung = 41;
        this.waveShout = 41;
        this.mailmanComb = "oilExciting";
        this.glueSight = true;
        this.roomFry = true;
        this.sleepOffice = "oilExciting";
    }
}
