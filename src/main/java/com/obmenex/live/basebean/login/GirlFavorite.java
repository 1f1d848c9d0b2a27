/*
 * Stores fourteen private fields that the no-argument constructor fills with constants, and
 * nothing more.
 */
package com.obmenex.live.basebean.login;

public class GirlFavorite {
    private String goUnhappy;
    private String pianoEight;
    private int twentyFloor;
    private boolean singLanguage;
    private int followFire;
    private int dentistSlow;
    private String markerKick;
    private boolean funDuring;
    private String turnPay;
    private int coffeeBring;
    private boolean loudPolice;
    private String socksExercise;
    private int radioOx;
    private boolean cornerFunny;

    public GirlFavorite() {
        // The five String fields, these first two among them, share one interned literal.
        goUnhappy = "oilExciting";
        pianoEight = "oilExciting";
        // Ints are set to 41 or 910, and of the four flags only the last is true.
        twentyFloor = 41;
        singLanguage = false;
        followFire = 41;
        dentistSlow = 910;
        markerKick = "oilExciting";
        funDuring = false;
        turnPay = "oilExciting";
        coffeeBring = 910;
        loudPolice = false;
        socksExercise = "oilExciting";
        radioOx = 910;
        cornerFunny = true;
    }
}
