/*
 * Holds eighteen private fields, which the no-argument constructor sets to the same fixed values
 * on every construction; the class has no accessors or other code to read or change them.
 */
package com.obmenex.live.basebean.login;

public class WifeGame {

    /**
     * exerciseSorry : true
     * bringAlmost : false
     * sameChicken : false
     * spiderPot : false
     * withPostcard : oilExciting
     * speakLie : 910
     * storeThis : oilExciting
     * paintIce : oilExciting
     * likeLook : oilExciting
     * sugarPull : false
     * celebrateRainy : false
     * mrsFrog : 41
     * pumpkinWave : oilExciting
     * saveFoot : true
     * soreLonely : 910
     * changeBee : 910
     * shyPhoto : oilExciting
     * wayNinety : true
     */

    private boolean exerciseSorry;
    private boolean bringAlmost;
    private boolean sameChicken;
    private boolean spiderPot;
    private String withPostcard;
    private int speakLie;
    private String storeThis;
    private String paintIce;
    private String likeLook;
    private boolean sugarPull;
    private boolean celebrateRainy;
    private int mrsFrog;
    private String pumpkinWave;
    private boolean saveFoot;
    private int soreLonely;
    private int changeBee;
    private String shyPhoto;
    private boolean wayNinety;

    /**
     * The six strings (withPostcard, storeThis, paintIce, likeLook, pumpkinWave and shyPhoto)
     * become "oilExciting". speakLie, soreLonely and changeBee get 910, and mrsFrog gets 41. Of
     * the eight booleans, only exerciseSorry, saveFoot and wayNinety become true.
     */
    public WifeGame() {
        this.exerciseSorry = true;
        this.bringAlmost = false;
        this.sameChicken = false;
        this.spiderPot = false;
        this.withPostcard = "oilExciting";
        this.speakLie = 910;
        this.storeThis = "oilExciting";
        this.paintIce = "oilExciting";
        this.likeLook = "oilExciting";
        this.sugarPull = false;
        this.celebrateRainy = false;
        this.mrsFrog = 41;
        this.pumpkinWave = "oilExciting";
        this.saveFoot = true;
        this.soreLonely = 910;
        this.changeBee = 910;
        this.shyPhoto = "oilExciting";
        this.wayNinety = true;


    }


}
