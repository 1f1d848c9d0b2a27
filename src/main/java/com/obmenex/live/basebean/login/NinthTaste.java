/*
 * Stores nine private fields that the constructor sets from constants: four Strings share one
 * literal, the ints are 910 and 41, and feelSidewalk is the only false flag.
 */
package com.obmenex.live.basebean.login;

public class NinthTaste {
    private boolean vicunaOff;
    private String heatBe;
    private String abroadSay;
    private int agoShare;
    private String sameVisit;
    private boolean marketToy;
    private int eveningShape;
    private boolean feelSidewalk;
    private String juniorhighschoolGuanaco;

    public NinthTaste() {
        vicunaOff = true;
        heatBe = "oilExciting";
        abroadSay = "oilExciting";
        agoShare = 910;
        sameVisit = "oilExciting";
        marketToy = true;
        eveningShape = 41;
        feelSidewalk = false;
        juniorhighschoolGuanaco = "oilExciting";
    }
}
