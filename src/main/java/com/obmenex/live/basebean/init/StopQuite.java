package com.obmenex.live.basebean.init;

/**
 * Sixteen private defaults with no accessors. The Javadoc list mirrors their values, so edit both
 * together. The two String fields start non-null.
 */
public class StopQuite {
    /**
     * sometimesCheer : 910
     * goodbyeOne : 41
     * manyPast : 41
     * hangDucks : 910
     * dressSomething : 41
     * coatClassmate : false
     * soldierGray : 910
     * breadHello : oilExciting
     * blueChess : 41
     * trainFever : 910
     * holdExciting : oilExciting
     * goThursday : 41
     * skyStreet : 41
     * redMuseum : 910
     * forkTape : true
     * fourteenthGlasses : 41
     */

    private int sometimesCheer = 910;
    private int goodbyeOne = 41;
    private int manyPast = 41;
    private int hangDucks = 910;
    private int dressSomething = 41;
    private boolean coatClassmate = false;
    private int soldierGray = 910;
    private String breadHello = "oilExciting";
    private int blueChess = 41;
    private int trainFever = 910;
    private String holdExciting = "oilExciting";
    private int goThursday = 41;
    private int skyStreet = 41;
    private int redMuseum = 910;
    private boolean forkTape = true;
    private int fourteenthGlasses = 41;
}
