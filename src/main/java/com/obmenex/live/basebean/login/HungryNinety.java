/*
 * Keeps eleven private fields that its constructor sets from constants: six ints of 41 or 910,
 * four flags and one String literal.
 */
package com.obmenex.live.basebean.login;

public class HungryNinety {
    private int niceWear;
    private boolean roseSick;
    private int lakeBarbecue;
    private int sixteenthGray;
    private int turnSerious;
    private boolean buildWorry;
    private int nobodyUncle;
    private boolean americaSixteenth;
    private int dangerousGym;
    private boolean partyGround;
    private String checkWhose;

    public HungryNinety() {
        // No value is computed, so every instance starts out identical.
        niceWear = 41;
        roseSick = true;
        lakeBarbecue = 41;
        sixteenthGray = 910;
        turnSerious = 41;
        buildWorry = true;
        nobodyUncle = 41;
        americaSixteenth = true;
        dangerousGym = 910;
        partyGround = false;
        checkWhose = "oilExciting";
    }
}
