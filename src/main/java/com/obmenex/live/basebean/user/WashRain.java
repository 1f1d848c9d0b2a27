/*
 * Holds ten private int, boolean and String fields with constant starting values, and declares no
 * methods that read or change them.
 */
package com.obmenex.live.basebean.user;

public class WashRain {

    private int thatDrop = 910;
    private String bringAgain = "oilExciting";
    private boolean popularAntelope = true;
    private int motherWhale = 910;
    private int walletOk = 41;
    private int decemberFull = 41;
    private String muleRaise = "oilExciting";
    private int clubDown = 910;
    private int headGrade = 910;
    private boolean apartmentNeck = true;

}
