/*
 * Holds twenty-two private fields (nine ints, eight booleans and five Strings), fixed by their
 * initializers. With no methods or constructors, each instance keeps these values.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class UnhappySeventeen {

    /**
     * Every int here starts at 41 or 910, and all five Strings start as the same literal.
     */
    private int lowWalk = 910;
    private String jumpThank = "oilExciting";
    private String sentenceAfraid = "oilExciting";
    private boolean eastEveryone = false;
    private boolean baseballAfraid = true;
    private boolean changeChair = false;
    private boolean momentJump = true;
    private String mountainDrink = "oilExciting";
    private int afternoonEnter = 41;
    private int gloveBegin = 910;
    private int fiveMeat = 910;
    private boolean capHard = true;
    private int smokeDriver = 910;
    private boolean dressTape = true;
    private String lampBecause = "oilExciting";
    private int lazyMarch = 910;
    private String lynxHill = "oilExciting";
    private boolean chickenFace = true;
    private int lifeThick = 910;
    private int soToast = 41;
    private boolean twiceNineteenth = true;
    private int eleventhMonth = 910;
}
