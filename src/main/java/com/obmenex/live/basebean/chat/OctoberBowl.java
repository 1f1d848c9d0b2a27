/*
 * Groups mostly int fields plus two flags, all set to constants by the no-argument constructor,
 * each int to 41 or 910, so every instance starts in one fixed state.
 */
package com.obmenex.live.basebean.chat;

public class OctoberBowl {

    private int laughBeef;
    private int eraserFestival;
    private int nineCook;
    private boolean ratSkirt;
    private int breadWill;
    private int singerWinter;
    private int sofaMind;
    private boolean racePretty;
    private int chickensFourteen;

    public OctoberBowl() {
        this.laughBeef = 910;
        this.eraserFestival = 41;
        this.nineCook = 41;
        this.ratSkirt = true;
        this.breadWill = 41;
        this.singerWinter = 910;
        this.sofaMind = 910;
        this.racePretty = false;
        this.chickensFourteen = 41;
    }
}
