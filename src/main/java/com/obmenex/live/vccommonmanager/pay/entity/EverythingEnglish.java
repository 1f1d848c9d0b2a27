/*
 * Stores private flags, ints at 41 or 910 and three text fields at "oilExciting", each preset
 * where declared.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No behaviour is declared, so an instance only carries these starting values and compares by
 * identity.
 */
public class EverythingEnglish {
    /**
     * false
     */
    private boolean pantherPin = false;
    /**
     * False here restates the default, as does the explicit false on the later uncommented flag.
     */
    private boolean whatStrong = false;
    /**
     * 910
     */
    private int hurryFestival = 910;
    /**
     * oilExciting
     */
    private String leaveMan = "oilExciting";
    /**
     * 910
     */
    private int pictureWarm = 910;
    /**
     * true
     */
    private boolean drinkDictionary = true;
    private int clearSeventh = 910;
    private int rabbitGrass = 41;
    private boolean behindNear = false;
    private int asStranger = 41;
    private int beltPrice = 910;
    /**
     * 910
     */
    private int howCamp = 910;
    private int littleHousewife = 41;
    /**
     * oilExciting
     */
    private String enterSorry = "oilExciting";
    /**
     * false
     */
    private boolean trickNext = false;
    /**
     * oilExciting
     */
    private String aprilHope = "oilExciting";
    private boolean weGazelle = true;
    private boolean makeBottle = true;
    /**
     * This int and the two below it all start at 41.
     */
    private int maybeWhen = 41;
    /**
     * 41
     */
    private int flyBe = 41;
    private int secretaryPink = 41;
    private boolean hippoToday = true;
    /**
     * false
     */
    private boolean trashBathroom = false;
}
