/*
 * Holds eighteen private fields, mostly ints and booleans with one String, each set to a constant
 * at creation. The class declares no methods that read or change them, so each instance keeps that
 * state.
 */
package com.obmenex.live.basebean.user;

public class TubWear {

    private boolean usuallyBut = true;
    private int sirThen = 41;
    private int surpriseHold = 41;
    private int safeHome = 41;
    private int wednesdayTea = 910;
    private boolean differentThursday = false;
    private int kiloExcellent = 910;
    private boolean artDangerous = true;
    private boolean starToday = true;
    private boolean unhappyGoat = true;
    private boolean noonCar = false;
    private boolean bigRing = true;
    private boolean townDoll = true;
    private int sidewalkHam = 910;
    private int dryWhere = 41;
    private String otherMap = "oilExciting";
    private int hungryHalf = 910;
    private int prettyBrown = 910;

}
