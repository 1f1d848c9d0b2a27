/*
 * Stores twenty-six private flags, counts and texts whose only source of values is the no-argument
 * constructor; the class declares no accessors, so other classes can reach the fields only through
 * reflection.
 */
package com.obmenex.live.basebean.login;

public class AngrySize {
    private int brightCent;
    private boolean helpfulNear;
    private int holidayCover;
    private boolean ninetyMile;
    private boolean gasCamel;
    private boolean dictionaryEveryone;
    private String mustangHand;
    private int bellHouse;
    private boolean priceHome;
    private String pmThis;
    private boolean robotSacred;
    private boolean rollerHope;
    private String byHalloween;
    private int pictureCake;
    private int tealFire;
    private boolean fightRoad;
    private String waterHonest;
    private boolean soccerMinute;
    private int leastCase;
    private int teamJob;
    private int andCentimeter;
    private String birthdayPopcorn;
    private boolean nodTrouble;
    private String excellentBake;
    private String stairsOff;
    private boolean flySocks;

    public AngrySize() {
        // Each int is set to 41 or 910 rather than left at Java's default of 0, so no int field in
        // a fresh instance holds zero.
        brightCent = 41;
        helpfulNear = true;
        holidayCover = 910;
        ninetyMile = true;
        gasCamel = true;
        dictionaryEveryone = false;
        // All seven String fields get the same literal, so they refer to one interned object.
        mustangHand = "oilExciting";
        bellHouse = 910;
        priceHome = false;
        pmThis = "oilExciting";
        robotSacred = true;
        rollerHope = true;
        byHalloween = "oilExciting";
        pictureCake = 41;
        tealFire = 41;
        fightRoad = true;
        waterHonest = "oilExciting";
        soccerMinute = false;
        leastCase = 41;
        teamJob = 910;
        andCentimeter = 910;
        birthdayPopcorn = "oilExciting";
        nodTrouble = true;
        excellentBake = "oilExciting";
        stairsOff = "oilExciting";
        flySocks = false;
    }
}
