/*
 * Holds private boolean, int and String fields set only by their declarations. The class has no
 * methods, so every instance keeps these starting values unless something outside changes them.
 */
package com.obmenex.live.basebean.rt;

public class TwelveTown {
    private boolean dangerousMud = true;
    private String turkeyHalloween = "oilExciting";
    private int upNew = 910;
    private boolean coldSpring = false;
    private int mealReally = 41;
    private String thickSixty = "oilExciting";
    private boolean pantsTub = true;
    private int quiteAutumn = 910;
    private boolean sorryAnd = false;
    private int clubMarch = 910;
    private int sevenUnderstand = 41;
    private int waterSwing = 41;
    private int somethingBook = 910;
}
