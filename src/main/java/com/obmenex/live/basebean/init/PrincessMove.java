package com.obmenex.live.basebean.init;

/**
 * Ten private defaults with no accessors. The Javadoc list mirrors their initial values and must
 * be edited with them.
 */
public class PrincessMove {
    /**
     * lidClothes : true
     * passDoll : oilExciting
     * boredComic : 910
     * shoutSafe : false
     * quickOffice : false
     * lipThese : 41
     * butFarm : 910
     * kneeGrandmother : 41
     * showHonest : false
     * cookGlove : 41
     */

    private boolean lidClothes = true;
    private String passDoll = "oilExciting";
    private int boredComic = 910;
    private boolean shoutSafe = false;
    private boolean quickOffice = false;
    private int lipThese = 41;
    private int butFarm = 910;
    private int kneeGrandmother = 41;
    private boolean showHonest = false;
    private int cookGlove = 41;
}
