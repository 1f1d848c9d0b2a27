/*
 * Gathers private flags, two ints and two strings whose starting values are fixed in the
 * no-argument constructor, leaving every instance in the same state; because equals is not
 * overridden, equality still means identity.
 */
package com.obmenex.live.basebean.chat;

public class HorseOrder {

    private boolean postofficeFine;
    private int teacherKnock;
    private boolean juniorhighschoolBelow;
    private boolean leastAround;
    private boolean floorFifty;
    private boolean farIce;
    private String sunShould;
    private int wrongOil;
    private boolean alongTrouble;
    private String soundAgo;
    private boolean fourteenTest;

    public HorseOrder() {
        this.postofficeFine = true;
        this.teacherKnock = 41;
        this.juniorhighschoolBelow = true;
        this.leastAround = false;
        this.floorFifty = true;
        this.farIce = true;
        this.sunShould = "oilExciting";
        this.wrongOil = 910;
        this.alongTrouble = false;
        this.soundAgo = "oilExciting";
        this.fourteenTest = false;
    }
}
