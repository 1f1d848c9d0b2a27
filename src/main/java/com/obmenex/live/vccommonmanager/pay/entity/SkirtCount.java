package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No constructor or method exists, so the initialisers fully decide each instance's state.
 */
public class SkirtCount {
    private int whenWindy = 41;
    private int nightStraight = 41;
    private int churchWarm = 41;
    private int novemberGlass = 41;
    private int alpacaNo = 910;
    private boolean byKid = true;
    private int newSunday = 910;
    private int yesSorry = 41;
    private int frontSummer = 41;
}
