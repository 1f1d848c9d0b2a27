/*
 * Twelve private fields set by inline initializers; with no other members declared, every instance
 * made by the implicit constructor holds the same values.
 */
package com.obmenex.live.event;

public class DollarChoose {

    private int inviteBegin = 910;
    private int scooterNoise = 41;
    private String airAs = "oilExciting";
    private boolean happenMask = false;
    private boolean farmOff = false;
    private int sheForeign = 41;
    private boolean boarReady = false;
    private String headacheLion = "oilExciting";
    private boolean habitBoat = true;
    private boolean photoUsually = false;
    private int otherThick = 41;
    private String officeAnother = "oilExciting";

}
