/*
 * Holds eighteen private boolean, int and String fields and gives each one a fixed starting value
 * in its no-argument constructor; the class has no other members, so those starting values are all
 * of its behavior.
 */
package com.obmenex.live.basebean.list;

public class PrizeName {


    private boolean noonSit;
    private int againComb;
    private boolean violinAnt;
    private String juniorhighschoolVoice;
    private int followBench;
    private int shoeToe;
    private boolean lionExciting;
    private boolean ofGuy;
    private boolean becomeAnswer;
    private boolean monkeyEat;
    private String popcornProud;
    private int farWise;
    private boolean cookBoring;
    private String summerBalcony;
    private int televisionOil;
    private int maybeCookie;
    private int farmerOf;
    private boolean pasteHappen;

    /**
     * Every new instance ends up identical: the ints are 41 or 910, the three Strings all refer to
     * one interned literal, and the booleans take the values listed.
     */
    public PrizeName() {
        noonSit = false;
        againComb = 910;
        violinAnt = true;
        juniorhighschoolVoice = "oilExciting";
        followBench = 910;
        shoeToe = 910;
        lionExciting = false;
        ofGuy = false;
        becomeAnswer = true;
        monkeyEat = false;
        popcornProud = "oilExciting";
        farWise = 910;
        cookBoring = true;
        summerBalcony = "oilExciting";
        televisionOil = 41;
        maybeCookie = 41;
        farmerOf = 41;
        pasteHappen = false;
    }
}
