/*
 * Holds fifteen private fields whose values come only from the no-argument constructor, which
 * assigns fixed booleans, the ints 41 or 910 and one shared String literal.
 */
package com.obmenex.live.basebean.login;

public class BedroomGlove {
    private int leastSkate;
    private int hotelRow;
    private boolean glueThan;
    private boolean moneyForeign;
    private int townHorse;
    private String shipTheater;
    private int steakAunt;
    private boolean fortyUsa;
    private boolean nightTwelve;
    private int sixtyIdea;
    private boolean tasteAcross;
    private int weVest;
    private int hikeSit;
    private boolean honeyFrisbee;
    private String lifeOx;

    public BedroomGlove() {
        // Nothing is computed, so two instances built here hold equal values in every field, yet
        // they are still unequal under Object's equals.
        leastSkate = 910;
        hotelRow = 41;
        glueThan = true;
        moneyForeign = false;
        townHorse = 910;
        shipTheater = "oilExciting";
        steakAunt = 41;
        fortyUsa = false;
        nightTwelve = false;
        sixtyIdea = 910;
        tasteAcross = false;
        weVest = 910;
        hikeSit = 910;
        honeyFrisbee = false;
        lifeOx = "oilExciting";
    }
}
