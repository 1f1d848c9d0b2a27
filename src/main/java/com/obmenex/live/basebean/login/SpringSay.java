/*
 * Groups twenty-five private fields (booleans, ints and strings) into one object whose no-argument
 * constructor gives each a fixed value, so two instances built this way always hold equal field
 * values. The class provides no accessors or other methods, so it offers no way to change those
 * values afterwards.
 */
package com.obmenex.live.basebean.login;

public class SpringSay {

    /**
     * shoutBasket : true
     * umbrellaBoy : oilExciting
     * foreignerSomeone : 41
     * yesterdayHand : oilExciting
     * whyJog : 41
     * readSixty : 41
     * horseExample : oilExciting
     * storyWake : 910
     * roomHard : 910
     * bikeType : 910
     * kiteAbove : false
     * classroomFish : true
     * sameBaby : false
     * coldMagic : false
     * chessArt : oilExciting
     * dryShow : true
     * angryHat : true
     * rocCap : 41
     * clerkEverything : 41
     * glassMud : 41
     * thirteenAugust : true
     * wearWith : true
     * legBorn : true
     * guyCover : oilExciting
     * cookTurtle : true
     */

    private boolean shoutBasket;
    /**
     * The fields follow the same order as the block comment above and the constructor below, which
     * keeps the three easy to compare when one value changes.
     */
    private String umbrellaBoy;
    private int foreignerSomeone;
    private String yesterdayHand;
    private int whyJog;
    private int readSixty;
    private String horseExample;
    private int storyWake;
    private int roomHard;
    private int bikeType;
    private boolean kiteAbove;
    private boolean classroomFish;
    private boolean sameBaby;
    private boolean coldMagic;
    private String chessArt;
    private boolean dryShow;
    private boolean angryHat;
    private int rocCap;
    private int clerkEverything;
    private int glassMud;
    private boolean thirteenAugust;
    private boolean wearWith;
    private boolean legBorn;
    private String guyCover;
    private boolean cookTurtle;


    /**
     * All five strings take "oilExciting". The ints split between 41 (foreignerSomeone, whyJog,
     * readSixty, rocCap, clerkEverything, glassMud) and 910 (storyWake, roomHard, bikeType).
     */
    public SpringSay() {
        this.shoutBasket = true;
        this.umbrellaBoy = "oilExciting";
        this.foreignerSomeone = 41;
        this.yesterdayHand = "oilExciting";
        this.whyJog = 41;
        this.readSixty = 41;
        this.horseExample = "oilExciting";
        this.storyWake = 910;
        this.roomHard = 910;
        this.bikeType = 910;
        this.kiteAbove = false;
        this.classroomFish = true;
        this.sameBaby = false;
        this.coldMagic = false;
        this.chessArt = "oilExciting";
        this.dryShow = true;
        this.angryHat = true;
        this.rocCap = 41;
        this.clerkEverything = 41;
        this.glassMud = 41;
        this.thirteenAugust = true;
        this.wearWith = true;
        this.legBorn = true;
        this.guyCover = "oilExciting";
        this.cookTurtle = true;


    }
    
    
}
