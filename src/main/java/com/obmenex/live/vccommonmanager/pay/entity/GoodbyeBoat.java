package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No constructor or accessor is declared, so the values cannot be set from outside. Each new
 * instance therefore begins with exactly this state.
 */
public class GoodbyeBoat {
    private boolean spellHealthy = false;
    private boolean sixteenthCute = true;
    private int couchChoose = 910;
    private int mouseThird = 910;
    private boolean nearReally = true;
    private boolean topDead = false;
    private int ringFactory = 41;
    private int friendBlow = 910;
    private String fourthScooter = "oilExciting";
    private int oxFactory = 41;
    private int ideaThen = 41;
    private int factoryQuestion = 41;
    private String backStay = "oilExciting";
    private int morningFriday = 910;
    private boolean thisFrisbee = false;
    private boolean bakeInternet = true;
    private boolean supermarketViolin = true;
    private int restroomAlong = 41;
    private boolean tailShopkeeper = false;
}
