/*
 * Holds twelve private int, boolean and String fields with constant starting values, and declares
 * no methods that read or change them.
 */
package com.obmenex.live.basebean.user;

public class ThroatStrong {

    private int nightDress = 41;
    private int collectPush = 910;
    private int snowySeptember = 41;
    private boolean envelopeBusiness = false;
    private int alsoDuck = 910;
    private String castleFarm = "oilExciting";
    private String pieceArm = "oilExciting";
    private boolean christmasHamburger = true;
    private boolean uniformMuch = true;
    private int funnyRemember = 41;
    private boolean lampDance = true;
    private boolean checkWet = true;

}
