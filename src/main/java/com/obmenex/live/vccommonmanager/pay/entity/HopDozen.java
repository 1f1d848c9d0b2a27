package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Because only the implicit constructor exists and every field is private, each instance carries
 * the same starting values for its whole life. Those values can change only through code added
 * inside this class.
 */
public class HopDozen {
    private boolean vegetableSure = true;
    private boolean someoneGuess = false;
    private boolean twelveReal = false;
    private int everInterview = 41;
    private String prettyFew = "oilExciting";
    private String hurtSlow = "oilExciting";
    private int forBee = 910;
    private int uniformTurkey = 41;
    private int snowySteak = 41;
    private int shoulderBrush = 910;
    private int businessmanPage = 910;
    private String medicineSeed = "oilExciting";
    private String experienceCage = "oilExciting";
    private String loseDaughter = "oilExciting";
    private int wonderfulApple = 41;
    private boolean noticeDish = false;
    private String mopBrown = "oilExciting";
    private boolean butTicket = true;
    private int englishKiss = 41;
    private boolean keyMrs = false;
    private boolean dateBlue = true;
    private boolean americanSir = false;
    private int busDictionary = 910;
}
