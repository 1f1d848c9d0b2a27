/*
 * Stores private fields set from literals, mostly booleans, alongside numbers at 41 or 910 and
 * text at "oilExciting".
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No method in the class changes state, so each instance holds its initial values unless
 * reflection alters them.
 */
public class BigAlways {
    /**
     * 41
     */
    private int headacheEvery = 41;
    /**
     * true
     */
    private boolean sugarRight = true;
    private int breakPot = 41;
    private int mondayGuanaco = 41;
    /**
     * false
     */
    private boolean businessmanBedroom = false;
    private boolean passStairs = true;
    private boolean milkCellphone = true;
    private boolean envelopeSuccessful = true;
    private boolean chairMop = false;
    private boolean halloweenFrom = true;
    /**
     * 910
     */
    private int mallardGhost = 910;
    private boolean coatPair = true;
    /**
     * This field and the next point at the same interned String object.
     */
    private String aroundThat = "oilExciting";
    private String candyGuava = "oilExciting";
    private boolean rideKill = true;
    /**
     * 41
     */
    private int fourthPut = 41;
    /**
     * false
     */
    private boolean exceptDish = false;
    private String guyPiglet = "oilExciting";
    private boolean porkSeventeen = true;
}
