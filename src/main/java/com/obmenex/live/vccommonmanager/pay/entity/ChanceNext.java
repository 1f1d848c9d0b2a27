/*
 * Holds private flags, ints and two text fields set from literals, with no constructor or methods
 * declared.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class ChanceNext {
    /**
     * 41
     */
    private int musicTomorrow = 41;
    private boolean iceAmerica = true;
    /**
     * False here, as in the other uncommented false flags, restates the default.
     */
    private boolean needToo = false;
    /**
     * true
     */
    private boolean homeworkPen = true;
    private boolean morningQueen = false;
    /**
     * false
     */
    private boolean difficultBe = false;
    private boolean garbageSore = true;
    /**
     * Starts at 910, like two of the int fields below.
     */
    private int iPicnic = 910;
    private String noodleJog = "oilExciting";
    /**
     * true
     */
    private boolean pocketSave = true;
    /**
     * oilExciting
     */
    private String pastWay = "oilExciting";
    private boolean leaderSofa = true;
    private int thenSure = 910;
    /**
     * true
     */
    private boolean marriedClap = true;
    private boolean carefulPurple = false;
    private int soupDaughter = 910;
    private int minuteExpensive = 41;
    /**
     * 41
     */
    private int horseGuess = 41;
}
