/*
 * Holds seven private fields that the constructor sets once: four Strings sharing one literal, the
 * int 910, and two flags set to false and true.
 */
package com.obmenex.live.basebean.login;

public class ElephantMind {
    private boolean aprilWake;
    private int noseHot;
    private String westKnow;
    private boolean hereLlama;
    private String windyPlace;
    private String eastMay;
    private String mathMallard;

    public ElephantMind() {
        aprilWake = false;
        noseHot = 910;
        westKnow = "oilExciting";
        hereLlama = true;
        windyPlace = "oilExciting";
        eastMay = "oilExciting";
        mathMallard = "oilExciting";
    }
}
