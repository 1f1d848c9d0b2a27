/*
 * Holds twenty-one private fields (eleven booleans, five ints and five Strings), set by their
 * initializers. With no methods or constructors, each instance keeps these values.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class WednesdayGlasses {

    private String watermelonCage = "oilExciting";
    private boolean animalPeople = true;
    private String orderTall = "oilExciting";
    private String setBusy = "oilExciting";
    private boolean presentMotorcycle = false;
    /**
     * Each int starts at 41 or 910, and all five Strings share one literal.
     */
    private int minuteSpecial = 910;
    private boolean walkSnack = false;
    private String orangeSacred = "oilExciting";
    private boolean fourNotice = false;
    private boolean eggSure = false;
    private boolean dropMusic = false;
    private boolean supermarketHate = false;
    private boolean centerBoss = true;
    private int yearDrive = 910;
    private boolean bugHand = false;
    private String scienceAlpaca = "oilExciting";
    private int bearFunny = 41;
    private boolean seesawTerrible = true;
    private boolean fineTwo = true;
    private int dollarMile = 41;
    private int lynxHalloween = 41;
}
