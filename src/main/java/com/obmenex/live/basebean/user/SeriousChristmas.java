/*
 * Holds twenty-four private int, boolean and String fields, each set to a constant when an
 * instance is created, and declares no methods that read or change them.
 */
package com.obmenex.live.basebean.user;

/**
 * With no constructor declared, the implicit no-argument one runs these initializers, so every new
 * instance starts with identical values.
 */
public class SeriousChristmas {

    private int busyTub = 910;
    private int planFree = 41;
    private boolean policeLet = false;
    private String noisePicture = "oilExciting";
    private int politeNurse = 41;
    private String forgetYoung = "oilExciting";
    private String menuNow = "oilExciting";
    private int differentBeef = 910;
    private int tryMonth = 41;
    private boolean yakKnow = true;
    private boolean gameBottom = false;
    private int perhapsMind = 41;
    private int fingerAround = 41;
    private int livePlan = 41;
    private boolean kangarooPrize = false;
    private String prizeOctober = "oilExciting";
    private int workerType = 910;
    private String fortyEleventh = "oilExciting";
    private boolean whoseDie = true;
    private boolean interestingFisherman = false;
    private boolean trafficFrom = false;
    private boolean computerMany = false;
    private int onlyBed = 910;
    private int eveningMedium = 41;

}
