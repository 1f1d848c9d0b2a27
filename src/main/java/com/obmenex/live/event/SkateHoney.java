/*
 * Holds twenty-one private fields of String, int and boolean type, each set by an inline literal.
 * The class defines no methods, so these values stay fixed for every instance unless the
 * initializers themselves are edited, and nothing in the class exposes them.
 */
package com.obmenex.live.event;

public class SkateHoney {

    private String noseTwenty = "oilExciting";
    private String foxHappy = "oilExciting";
    private int excitedReady = 41;
    private int pictureSame = 910;
    private boolean gloveSleep = false;
    private int guitarSwing = 910;
    private boolean longCorrect = true;
    private boolean tapeFrisbee = true;
    private boolean mathHop = false;
    private int welcomeHey = 910;
    private int lawyerMs = 910;
    private String waveEye = "oilExciting";
    private boolean lampExciting = false;
    private int enoughBelow = 910;
    private int willLivingroom = 910;
    private boolean usuallyMachine = true;
    private boolean fanMusic = true;
    private boolean theRaise = false;
    private int beePlate = 41;
    private int henFix = 910;
    private boolean railroadOnce = true;

}
