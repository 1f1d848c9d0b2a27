/*
 * Holds many private fields preset to literals. Every text field starts as "oilExciting", ints
 * start at 41 or 910, and flags start true or false.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No methods are declared, so within the class the only code that sets these fields is the
 * initializers, run top to bottom by the implicit constructor.
 */
public class CareFact {
    /**
     * false
     */
    private boolean jumpEarth = false;

    /**
     * 41
     */
    private int elevenAm = 41;
    /**
     * 910
     */
    private int whiteHeat = 910;
    /**
     * 41
     */
    private int boyTurn = 41;
    /**
     * The first uncommented int starts at 910, while the three commented ints above split between
     * 41 and 910.
     */
    private int dogEngineer = 910;
    private boolean roundCollect = true;
    /**
     * oilExciting
     */
    private String reporterOpen = "oilExciting";
    /**
     * oilExciting
     */
    private String onBathroom = "oilExciting";
    private int chalkJuice = 41;
    private boolean futureReal = true;
    /**
     * oilExciting
     */
    private String buffaloNothing = "oilExciting";
    /**
     * false
     */
    private boolean dollPack = false;
    /**
     * 910
     */
    private int lineJacket = 910;

    /**
     * true
     */
    private boolean christmasScooter = true;
    private int pencilChristmas = 41;
    /**
     * 41
     */
    private int bringVideo = 41;
    /**
     * false
     */
    private boolean allWet = false;
    private int clerkCentimeter = 41;
    /**
     * true
     */
    private boolean machineProud = true;
    /**
     * false
     */
    private boolean eleventhJuice = false;
    /**
     * false
     */
    private boolean farmerPoint = false;
    /**
     * This field and the next both start at 910.
     */
    private int withFail = 910;
    private int deadWrite = 910;
    /**
     * oilExciting
     */
    private String gardenCry = "oilExciting";
    private int tealWoman = 41;
    /**
     * Points at the same interned String object as the other text fields.
     */
    private String zebraBecause = "oilExciting";
    /**
     * oilExciting
     */
    private String bedroomCute = "oilExciting";
    /**
     * false
     */
    private boolean grassSail = false;
    private int checkGuanaco = 41;
}
