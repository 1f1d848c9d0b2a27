/*
 * Carries private flags, counts and three text fields, each given a constant starting value by the
 * no-argument constructor, so all instances begin alike.
 */
package com.obmenex.live.basebean.chat;

public class MallardSeventy {

    private String yearHide;
    private boolean monkeyCross;
    private int videoCorrect;
    private boolean weRefrigerator;
    private int namePiano;
    private boolean springProud;
    private String landEnd;
    private boolean museumTen;
    private int lowJog;
    private int meanVest;
    private String proudScreen;
    private int offLip;
    private boolean streetNeed;
    private boolean juneRobot;
    private boolean riceStairs;
    private int birthdayBorrow;
    private int everThin;
    private boolean rowTwentieth;
    private int eggGym;
    private boolean dieSoup;
    private boolean pigletOwn;
    private int historyHog;
    private int sixteenClose;

    /**
     * Each int here gets 41 or 910, each string one shared literal and each boolean a fixed true
     * or false; a field dropped from this list would instead start at false, 0 or null, changing
     * the state every new instance begins with.
     */
    public MallardSeventy() {
        this.yearHide = "oilExciting";
        this.monkeyCross = false;
        this.videoCorrect = 41;
        this.weRefrigerator = true;
        this.namePiano = 910;
        this.springProud = true;
        this.landEnd = "oilExciting";
        this.museumTen = false;
        this.lowJog = 41;
        this.meanVest = 910;
        this.proudScreen = "oilExciting";
        this.offLip = 910;
        this.streetNeed = false;
        this.juneRobot = false;
        this.riceStairs = false;
        this.birthdayBorrow = 41;
        this.everThin = 41;
        this.rowTwentieth = true;
        this.eggGym = 41;
        this.dieSoup = true;
        this.pigletOwn = false;
        this.historyHog = 41;
        this.sixteenClose = 910;
    }
}
