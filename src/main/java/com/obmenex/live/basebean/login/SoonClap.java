/*
 * Stores twelve private flags, counts and strings, which the constructor sets once to the same
 * fixed values for every instance; no other code in the class touches them.
 */
package com.obmenex.live.basebean.login;

public class SoonClap {

    /**
     * bagWater : true
     * typhoonBlind : true
     * chalkPleasure : false
     * boxTurtle : true
     * tomatoBlanket : 910
     * goodPage : false
     * asWhen : 41
     * seeReporter : oilExciting
     * kingBand : true
     * dotTaiwan : oilExciting
     * thinkFrom : 41
     * angryChina : 41
     */

    private boolean bagWater;
    private boolean typhoonBlind;
    private boolean chalkPleasure;
    private boolean boxTurtle;
    private int tomatoBlanket;
    private boolean goodPage;
    private int asWhen;
    private String seeReporter;
    private boolean kingBand;
    private String dotTaiwan;
    private int thinkFrom;
    private int angryChina;


    /**
     * None of the strings starts as null, since seeReporter and dotTaiwan both get "oilExciting".
     * Each int gets either 910 or 41.
     */
    public SoonClap() {
        this.bagWater = true;
        this.typhoonBlind = true;
        this.chalkPleasure = false;
        this.boxTurtle = true;
        this.tomatoBlanket = 910;
        this.goodPage = false;
        this.asWhen = 41;
        this.seeReporter = "oilExciting";
        this.kingBand = true;
        this.dotTaiwan = "oilExciting";
        this.thinkFrom = 41;
        this.angryChina = 41;


    }
    
    
}
