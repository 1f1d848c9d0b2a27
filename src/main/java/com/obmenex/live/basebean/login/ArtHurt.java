/*
 * Keeps twenty-five private fields, most of them booleans, which the constructor fills from
 * constants; the class has no methods besides the constructor and extends Object directly, so two
 * instances are equal only when they are the same object.
 */
package com.obmenex.live.basebean.login;

public class ArtHurt {
    private boolean signDrink;
    private boolean sideQueen;
    private boolean shopMs;
    private int thoseCheat;
    private int thereApple;
    private boolean teacherPapaya;
    private boolean betweenPeach;
    private int classmateBell;
    private int eastArrive;
    private boolean northWrite;
    private int waitressWife;
    private boolean prayPm;
    private int worldAmerica;
    private boolean heyStar;
    private boolean standCentimeter;
    private int typeSign;
    private boolean apartmentSmile;
    private int drawerSpeak;
    private boolean antBrush;
    private boolean cookLettuce;
    private boolean interviewOwn;
    private boolean fryWallet;
    private boolean sevenRadio;
    private String atEvening;
    private String kangarooExcuse;

    public ArtHurt() {
        // Several flags are set to false, which matches Java's default for boolean fields, so
        // removing those lines would leave new instances unchanged.
        signDrink = true;
        sideQueen = true;
        shopMs = true;
        // Ints alternate between 41 and 910 with no computation, so no assignment depends on an
        // earlier one.
        thoseCheat = 41;
        thereApple = 910;
        teacherPapaya = true;
        betweenPeach = false;
        classmateBell = 41;
        eastArrive = 41;
        northWrite = true;
        waitressWife = 41;
        prayPm = true;
        worldAmerica = 910;
        heyStar = false;
        standCentimeter = false;
        typeSign = 910;
        apartmentSmile = true;
        drawerSpeak = 910;
        antBrush = true;
        cookLettuce = false;
        interviewOwn = true;
        fryWallet = false;
        sevenRadio = false;
        atEvening = "oilExciting";
        kangarooExcuse = "oilExciting";
    }
}
