/*
 * Ten private int and boolean fields set by inline literals; with no methods declared, instances
 * keep these values unchanged.
 */
package com.obmenex.live.event;

public class StudyPublic {

    private int theseSister = 41;
    private boolean officerDown = true;
    private boolean wishGate = false;
    private boolean poorSleep = true;
    private int artArrive = 41;
    private int meatWhale = 910;
    private int soShall = 41;
    private int lateSeventeen = 41;
    private boolean nobodyTowel = false;
    private boolean handApril = false;

}
