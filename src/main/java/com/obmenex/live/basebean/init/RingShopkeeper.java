package com.obmenex.live.basebean.init;

/**
 * Twenty-one private fields get their values only from initialisers, and no method is declared.
 * Each instance keeps these values unless reflection sets them. The Javadoc list repeats every
 * default and goes stale if only an initialiser changes.
 */
public class RingShopkeeper {
    /**
     * businessmanCowboy : true
     * grandfatherWatermelon : 41
     * everyoneHe : true
     * leaveBlackboard : 41
     * zebraNineteen : 41
     * joinEighty : true
     * raceEighth : 910
     * heatHen : oilExciting
     * fishermanSpoon : false
     * handsomeAway : 910
     * supermarketBoar : 41
     * markerPound : 41
     * springCheer : true
     * kissMarried : oilExciting
     * cowWalk : 910
     * chessBug : true
     * abroadPig : oilExciting
     * henPanther : 910
     * grapeAnd : oilExciting
     * tiredTall : 910
     * funOx : 41
     */

    private boolean businessmanCowboy = true;
    private int grandfatherWatermelon = 41;
    private boolean everyoneHe = true;
    private int leaveBlackboard = 41;
    private int zebraNineteen = 41;
    private boolean joinEighty = true;
    private int raceEighth = 910;
    /**
     * Each String field here starts from a literal, so a freshly built instance holds no null.
     */
    private String heatHen = "oilExciting";
    private boolean fishermanSpoon = false;
    private int handsomeAway = 910;
    private int supermarketBoar = 41;
    private int markerPound = 41;
    private boolean springCheer = true;
    private String kissMarried = "oilExciting";
    private int cowWalk = 910;
    private boolean chessBug = true;
    private String abroadPig = "oilExciting";
    private int henPanther = 910;
    private String grapeAnd = "oilExciting";
    private int tiredTall = 910;
    private int funOx = 41;
}
