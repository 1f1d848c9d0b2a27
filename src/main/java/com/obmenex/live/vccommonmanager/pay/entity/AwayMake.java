/*
 * Stores a larger group of private instance fields, mixing text preset to "oilExciting", numbers
 * preset to 41 or 910, and flags. None of the fields is static, so each instance carries its own
 * copy. The String fields all point at the same interned literal.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No constructor is declared, so the initializers run top to bottom when the compiler-supplied
 * public no-argument constructor is called.
 */
public class AwayMake {
    private int thirdRailroad = 41;
    private boolean aroundThirteenth = true;
    /**
     * oilExciting
     */
    private String watchEveryone = "oilExciting";
    /**
     * Starts at 41, unlike the 910 used by most int fields in this class.
     */
    private int pieceGood = 41;
    /**
     * 910
     */
    private int comfortableAbout = 910;
    /**
     * oilExciting
     */
    private String boilTown = "oilExciting";
    /**
     * oilExciting
     */
    private String amPiglet = "oilExciting";
    private int televisionExciting = 910;
    /**
     * 910
     */
    private int wetEverything = 910;
    /**
     * 910
     */
    private int noiseHeart = 910;
    /**
     * oilExciting
     */
    private String askGrandmother = "oilExciting";
    private int telephoneCool = 41;
    /**
     * 910
     */
    private int saturdayKind = 910;
    /**
     * oilExciting
     */
    private String pinkShape = "oilExciting";
    /**
     * false
     */
    private boolean bothGarbage = false;


    /**
     * oilExciting
     */
    private String ghostCross = "oilExciting";
    /**
     * 910
     */
    private int tonightDoll = 910;
    /**
     * 910
     */
    private int churchGoodbye = 910;
    /**
     * 910
     */
    private int angryHurry = 910;
    /**
     * oilExciting
     */
    private String dateLawyer = "oilExciting";
    /**
     * 910
     */
    private int snackBarbecue = 910;
    /**
     * 910
     */
    private int augustIce = 910;
    /**
     * oilExciting
     */
    private String askJog = "oilExciting";
    /**
     * false
     */
    private boolean frenchfriesTheater = false;
    /**
     * true
     */
    private boolean laterFourth = true;
}
