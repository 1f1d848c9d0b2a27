/*
 * Holds twenty-eight private fields (twelve booleans, twelve ints and four Strings), each set by
 * its initializer. The class declares no methods or constructors, so a new instance carries
 * exactly these values.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class WaterHobby {

    private boolean armEnvelope = false;
    private String thanDraw = "oilExciting";
    /**
     * Every int here starts at either 41 or 910, and all four Strings start as the same literal.
     */
    private int alpacaOnce = 910;
    private boolean roseWonderful = true;
    private boolean sofaBack = false;
    private int tidySoldier = 910;
    private boolean towelUsa = false;
    private boolean camelAbroad = false;
    private boolean toothOffice = true;
    private int slowGreen = 910;
    private int catchOnly = 41;
    private int jacketMallard = 910;
    private boolean sickHey = false;
    private boolean waitPlate = false;
    private boolean habitGrow = false;
    private int fallBus = 41;
    private int shallThird = 41;
    private int holdTen = 910;
    private boolean forTreat = true;
    private int partyPencil = 41;
    private String babyBuild = "oilExciting";
    private int policeBetween = 910;
    private boolean theyPack = true;
    private int fineHonest = 41;
    private int bookExciting = 41;
    private String habitRice = "oilExciting";
    private String withClose = "oilExciting";
    private boolean dirtyRule = true;
}
