/*
 * Holds sixteen private fields (eleven ints, three booleans and two Strings), each set by its
 * initializer, with no methods or constructors.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class TomorrowJog {

    private int sharkFrisbee = 910;
    /**
     * All three booleans start false, and every int starts at 41 or 910.
     */
    private boolean goatStar = false;
    private int horseHusband = 41;
    private int twentyClean = 41;
    private boolean feedProgram = false;
    private int heBug = 41;
    private String singerNext = "oilExciting";
    private boolean afraidGuitar = false;
    private int nineteenShout = 41;
    private int petCheese = 910;
    private int dearParty = 910;
    private String sellSacred = "oilExciting";
    private int teachAirport = 910;
    private int usaPool = 910;
    private int cloudyThink = 41;
    private int fortySlide = 910;
}
