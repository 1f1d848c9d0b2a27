/*
 * Eleven private fields, most of them ints, set by literal initializers; no constructor or method
 * is declared, so each instance carries only these starting values.
 */
package com.obmenex.live.event;

public class SeldomStrange {

    private int interestingOil = 41;
    private int noodleCut = 910;
    private String balconyAmerican = "oilExciting";
    private String hereGuinea = "oilExciting";
    private boolean weekHair = false;
    private int playStudy = 41;
    private int sitCookie = 910;
    private int sundayAround = 910;
    private int eighteenBelong = 910;
    private int hardSentence = 910;
    private int pleaseBanana = 910;

}
