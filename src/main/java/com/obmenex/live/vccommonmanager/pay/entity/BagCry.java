/*
 * Keeps a long list of private fields preset to literals: ints at 41 or 910, booleans true or
 * false, and strings at "oilExciting".
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Declares no methods, so only the field initializers set state during construction. Instances
 * compare by identity under the inherited equals.
 */
public class BagCry {
    /**
     * 910
     */
    private int quiteBag = 910;

    private boolean buildDuring = true;
    /**
     * oilExciting
     */
    private String noonMedium = "oilExciting";

    /**
     * 41
     */
    private int chickenSidewalk = 41;
    /**
     * 41
     */
    private int rocPe = 41;
    /**
     * 910
     */
    private int helpMeal = 910;
    /**
     * false
     */
    private boolean catchBeach = false;
    private boolean poundZoo = false;
    /**
     * The string literal is interned, so this field shares one String object with the other fields
     * set to the same text.
     */
    private String secondWalk = "oilExciting";
    private int hopeUniform = 41;
    /**
     * true
     */
    private boolean skyAbroad = true;
    private int planBusiness = 41;
    /**
     * 41
     */
    private int sayGram = 41;
    /**
     * oilExciting
     */
    private String womanHeat = "oilExciting";
    /**
     * 41
     */
    private int lunchAnt = 41;
    private boolean digWet = false;
    /**
     * Like most int fields here, it starts at 41 rather than 910.
     */
    private int fastVery = 41;
    private boolean yakWhose = false;
    /**
     * 41
     */
    private int popcornThrow = 41;
    /**
     * oilExciting
     */
    private String typhoonWindow = "oilExciting";
    private int bathroomPair = 41;
    /**
     * true
     */
    private boolean readySeventeenth = true;
    /**
     * true
     */
    private boolean hotGrape = true;
    private boolean apartmentGlad = true;
    /**
     * false
     */
    private boolean blowLantern = false;
    /**
     * 41
     */
    private int garbageBald = 41;
}
