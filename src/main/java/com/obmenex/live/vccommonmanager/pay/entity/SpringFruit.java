package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Every instance is built with these same starting values. Outside code cannot change them, so any
 * new behaviour would have to be added within this class.
 */
public class SpringFruit {
    private String dieSurprised = "oilExciting";
    private int classmateChurch = 910;
    private int howCorrect = 910;
    private String poorChance = "oilExciting";
    private int roomCatch = 910;
    private String comeLlama = "oilExciting";
    private String theaterNote = "oilExciting";
    private boolean feedSweet = true;
    private int warmLove = 41;
    private boolean spendApple = false;
    private int soundStraight = 41;
    private String playSpend = "oilExciting";
    private boolean greatBake = true;
    private String eleventhFight = "oilExciting";
    private boolean pearFast = true;
}
