/*
 * Holds twenty-eight private fields that only the no-argument constructor writes. With no getters,
 * setters or other methods, every instance keeps identical constant values for its whole life.
 */
package com.obmenex.live.basebean.user;

public class EarWell {
    private String aboveRope;
    private String lessSun;
    private int shopTape;
    private int experienceRemember;
    private String taiwanLawyer;
    private boolean laterMouth;
    private int twentiethHorse;
    private boolean autumnDate;
    private String topMedicine;
    private boolean headRide;
    private int planShy;
    private int storeLip;
    private String nowMachine;
    private String musicPart;
    private int novemberCloudy;
    private int lifeProgram;
    private int onlyEach;
    private int candyThe;
    private int otherStop;
    private String lampMarch;
    private boolean sideMountain;
    private boolean poolLittle;
    private String hatLater;
    private boolean steakPig;
    private int comicPin;
    private int porkDumpling;
    private int schoolQueen;
    private int rainbowNice;

    /**
     * Eight Strings start as "oilExciting". Of the fourteen ints, planShy, storeLip, lifeProgram,
     * comicPin and rainbowNice get 910, and the other nine get 41. Among the six booleans,
     * poolLittle and steakPig are false and the rest are true. Each assignment stands alone, so
     * any line can be changed or moved without affecting the others.
     */
    public EarWell() {
        this.aboveRope = "oilExciting";
        this.lessSun = "oilExciting";
        this.shopTape = 41;
        this.experienceRemember = 41;
        this.taiwanLawyer = "oilExciting";
        this.laterMouth = true;
        this.twentiethHorse = 41;
        this.autumnDate = true;
        this.topMedicine = "oilExciting";
        this.headRide = true;
        this.planShy = 910;
        this.storeLip = 910;
        this.nowMachine = "oilExciting";
        this.musicPart = "oilExciting";
        this.novemberCloudy = 41;
        this.lifeProgram = 910;
        this.onlyEach = 41;
        this.candyThe = 41;
        this.otherStop = 41;
        this.lampMarch = "oilExciting";
        this.sideMountain = true;
        this.poolLittle = false;
        this.hatLater = "oilExciting";
        this.steakPig = false;
        this.comicPin = 910;
        this.porkDumpling = 41;
        this.schoolQueen = 41;
        this.rainbowNice = 910;
    }
}
