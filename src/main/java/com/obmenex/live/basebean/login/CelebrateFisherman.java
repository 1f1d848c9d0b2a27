/*
 * Keeps twenty-one private fields whose starting values come from the no-argument constructor; the
 * class offers no way to read or change them except through reflection.
 */
package com.obmenex.live.basebean.login;

public class CelebrateFisherman {
    private boolean truckChristmas;
    private String fridayMistake;
    private int kingMany;
    private boolean tailPiano;
    private String lunchHill;
    private String fluteSport;
    private int artSubject;
    private int breadHear;
    private int anythingI;
    private boolean saltIce;
    private boolean beanEarly;
    private int summerSixteen;
    private boolean whereSail;
    private boolean noteNorth;
    private boolean stillAbroad;
    private int pearExample;
    private String julyHate;
    private boolean stopPicnic;
    private boolean sunnySore;
    private boolean bookstoreWorker;
    private int meanBookstore;

    public CelebrateFisherman() {
        // Booleans, ints and Strings are assigned in the order they are declared, and none of the
        // values is computed, so every instance starts in the same state.
        truckChristmas = true;
        // The four String fields share one literal and therefore one interned object.
        fridayMistake = "oilExciting";
        kingMany = 41;
        tailPiano = false;
        lunchHill = "oilExciting";
        fluteSport = "oilExciting";
        artSubject = 910;
        breadHear = 41;
        anythingI = 41;
        saltIce = false;
        beanEarly = true;
        summerSixteen = 910;
        whereSail = true;
        noteNorth = false;
        stillAbroad = true;
        pearExample = 41;
        julyHate = "oilExciting";
        stopPicnic = false;
        sunnySore = true;
        bookstoreWorker = true;
        meanBookstore = 910;
    }
}
