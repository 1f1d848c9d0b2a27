/*
 * Holds eighteen private fields whose values the no-argument constructor fixes, giving every
 * instance the same contents. The class has no accessors, so within it each field is written only
 * once, at construction.
 */
package com.obmenex.live.basebean.login;

public class RunDream {

    /**
     * fromBelow : oilExciting
     * chopsticksExample : true
     * lazyRoc : true
     * fewFar : false
     * aboutInternet : oilExciting
     * favoriteTomato : false
     * peacockNews : 41
     * pullFew : 910
     * dayWell : true
     * jumpApril : true
     * guineaLife : oilExciting
     * fromSmart : oilExciting
     * doorFrenchfries : false
     * withMovie : 910
     * needThird : oilExciting
     * bathroomBright : 41
     * luckyHair : false
     * octoberHello : true
     */

    private String fromBelow;
    private boolean chopsticksExample;
    private boolean lazyRoc;
    private boolean fewFar;
    private String aboutInternet;
    private boolean favoriteTomato;
    private int peacockNews;
    private int pullFew;
    private boolean dayWell;
    private boolean jumpApril;
    private String guineaLife;
    private String fromSmart;
    private boolean doorFrenchfries;
    private int withMovie;
    private String needThird;
    private int bathroomBright;
    private boolean luckyHair;
    private boolean octoberHello;


    /**
     * Each assignment overrides the Java default for its type. fewFar, favoriteTomato,
     * doorFrenchfries and luckyHair are set to false, which is already their default, so removing
     * those four lines would leave them unchanged, while removing any other line would change a
     * value.
     */
    public RunDream() {
        this.fromBelow = "oilExciting";
        this.chopsticksExample = true;
        this.lazyRoc = true;
        this.fewFar = false;
        this.aboutInternet = "oilExciting";
        this.favoriteTomato = false;
        this.peacockNews = 41;
        this.pullFew = 910;
        this.dayWell = true;
        this.jumpApril = true;
        this.guineaLife = "oilExciting";
        this.fromSmart = "oilExciting";
        this.doorFrenchfries = false;
        this.withMovie = 910;
        this.needThird = "oilExciting";
        this.bathroomBright = 41;
        this.luckyHair = false;
        this.octoberHello = true;


    }
    
    
}
