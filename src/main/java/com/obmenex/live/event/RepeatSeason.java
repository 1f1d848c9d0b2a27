/*
 * Twenty private fields, each with a literal initializer, form this class's whole state. It
 * declares no methods, so instances from the implicit constructor all start with the same values
 * and keep them, since nothing in the class writes to them.
 */
package com.obmenex.live.event;

public class RepeatSeason {

    private boolean decemberSwim = false;
    private int monkeyFork = 910;
    private int americaTen = 910;
    private int heavyAlmost = 41;
    private String rollFuture = "oilExciting";
    private String dentistNice = "oilExciting";
    private int lessBarbecue = 41;
    private String excitedLunch = "oilExciting";
    private boolean wantWave = false;
    private int baldShorts = 910;
    private boolean msStore = false;
    private boolean dressOver = false;
    private int playgroundApartment = 910;
    private int easterSoldier = 910;
    private boolean agoSay = false;
    private boolean youBath = false;
    private int behindSidewalk = 41;
    private String hamCity = "oilExciting";
    private boolean fourPut = true;
    private boolean mondayClimb = false;

}
