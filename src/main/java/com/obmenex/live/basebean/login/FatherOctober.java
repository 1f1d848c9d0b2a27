/*
 * Stores twenty-five private fields whose values come only from the constructor, which takes no
 * arguments and uses constants throughout.
 */
package com.obmenex.live.basebean.login;

public class FatherOctober {
    private int alwaysSnake;
    private int oneShall;
    private int bunCookie;
    private int momentMost;
    private int kangarooTurtle;
    private int bottomAs;
    private int boilTable;
    private boolean bagTrain;
    private int likeSix;
    private int fortyApple;
    private boolean simpleCountry;
    private String noseBeach;
    private int anyoneFebruary;
    private boolean checkAnyone;
    private String mudVegetable;
    private String feelHoney;
    private boolean bringHeifer;
    private int leftLife;
    private String sameGround;
    private String sonClassroom;
    private String fiftyLand;
    private int comfortableZero;
    private int envelopeTeenager;
    private boolean honestOx;
    private boolean sundayThousand;

    public FatherOctober() {
        // The first six ints are all 41; across the class, ints are only ever 41 or 910.
        alwaysSnake = 41;
        oneShall = 41;
        bunCookie = 41;
        momentMost = 41;
        kangarooTurtle = 41;
        bottomAs = 41;
        boilTable = 910;
        bagTrain = true;
        likeSix = 41;
        fortyApple = 41;
        simpleCountry = true;
        // All six String fields share one literal and so one interned object.
        noseBeach = "oilExciting";
        anyoneFebruary = 41;
        checkAnyone = false;
        mudVegetable = "oilExciting";
        feelHoney = "oilExciting";
        bringHeifer = false;
        leftLife = 910;
        sameGround = "oilExciting";
        sonClassroom = "oilExciting";
        fiftyLand = "oilExciting";
        comfortableZero = 41;
        envelopeTeenager = 910;
        honestOx = true;
        // Ending on a false flag sets it to the value Java would give anyway; every other line
        // also sets its value explicitly, so no field relies on a default.
        sundayThousand = false;
    }
}
