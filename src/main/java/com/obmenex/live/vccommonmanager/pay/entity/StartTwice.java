/*
 * Holds twenty-five private fields (eleven booleans, eight ints and six Strings), each set by its
 * initializer. The class declares no methods or constructors, so every new instance carries
 * exactly these values.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class StartTwice {

    /**
     * All six String fields start as the same literal, and each int field starts at either 41 or
     * 910.
     */
    private String videoNew = "oilExciting";
    private boolean bringBefore = false;
    private int groundCastle = 41;
    private int healthActress = 910;
    private int simpleCountry = 910;
    private int housewifeKnee = 41;
    private boolean garbageExcellent = true;
    private String waitGrape = "oilExciting";
    private int octoberBench = 41;
    private int deskAgain = 41;
    private boolean boredBusy = true;
    private boolean truckAlmost = false;
    private String gooseGuess = "oilExciting";
    private boolean deadHappy = true;
    private String thirteenPart = "oilExciting";
    private boolean lonelyBike = true;
    private boolean placeCost = true;
    private String manyLeast = "oilExciting";
    private int workbookAt = 910;
    private String fallFlute = "oilExciting";
    private boolean watchNever = true;
    private boolean sinceBlow = false;
    private int neverSpend = 910;
    private boolean petFrog = true;
    private boolean toothAunt = false;
}
