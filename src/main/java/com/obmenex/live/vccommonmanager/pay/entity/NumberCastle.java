package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * With no constructor or accessors declared, each instance begins and stays in this same state.
 */
public class NumberCastle {
    private boolean nineteenthLate = true;
    private int eyeEleventh = 41;
    private int spoonNobody = 41;
    private boolean listenGet = true;
    private String holdPull = "oilExciting";
    private boolean firstSee = true;
    private int greatPolice = 910;
    private int girlWeek = 910;
    private String juniorhighschoolFunny = "oilExciting";
    private int butterDoctor = 41;
    private boolean oncePool = true;
}
