/*
 * Holds twenty private int, boolean and String fields, each given a constant starting value when
 * an instance is built. The class declares no constructor or methods, so every instance keeps
 * exactly these starting values.
 */
package com.obmenex.live.basebean.user;

public class RememberCheck {

    private int timeClean = 910;
    private int hotdogLoud = 910;
    private int tuesdayGray = 41;
    private String railroadStairs = "oilExciting";
    private int spendEnjoy = 910;
    private int writeClock = 910;
    private int blackKilo = 910;
    private boolean blowWill = true;
    private int homeworkClean = 41;
    private String kidMoney = "oilExciting";
    private String hearStrange = "oilExciting";
    private String markPiglet = "oilExciting";
    private String blackboardThese = "oilExciting";
    private boolean fortyShop = false;
    private int chanceEnough = 910;
    private boolean answerLine = false;
    private String stupidFourth = "oilExciting";
    private String hikeWarm = "oilExciting";
    private int ratFind = 910;
    private int notCellphone = 41;

}
