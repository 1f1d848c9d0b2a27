/*
 * Builds an instance carrying twenty-nine private fields, every one set to a constant by the
 * no-argument constructor. The class offers no getters, setters or other behaviour, so after
 * construction those values are neither visible nor changeable from outside.
 */
package com.obmenex.live.basebean.user;

public class InsectRainbow {
    private boolean proudSalesman;
    private boolean grandmotherHappy;
    private int brightEach;
    private int happyRestaurant;
    private boolean ideaAfraid;
    private int dragonGlad;
    private int goodHonest;
    private String wetExciting;
    private int subjectDish;
    private String excitingHike;
    private int halloweenSpaghetti;
    private boolean summerDrive;
    private boolean excuseJune;
    private boolean perhapsFood;
    private boolean grapeMarket;
    private String slimTail;
    private String momentOffice;
    private String candleShould;
    private String wearExcellent;
    private String fatPlanet;
    private boolean playerPolite;
    private int roadTable;
    private boolean realSlim;
    private String ruleDate;
    private boolean veryCorner;
    private boolean skateMarried;
    private int workCamp;
    private String joinEvery;
    private int dozenIn;

    /**
     * Nine Strings start as "oilExciting". brightEach, subjectDish, roadTable and dozenIn get 910,
     * and the other five ints get 41. Of the eleven booleans, excuseJune, perhapsFood,
     * grapeMarket, playerPolite and veryCorner are true and the other six are false. A field added
     * without an assignment here would hold null, 0 or false instead of one of these constants.
     */
    public InsectRainbow() {
        this.proudSalesman = false;
        this.grandmotherHappy = false;
        this.brightEach = 910;
        this.happyRestaurant = 41;
        this.ideaAfraid = false;
        this.dragonGlad = 41;
        this.goodHonest = 41;
        this.wetExciting = "oilExciting";
        this.subjectDish = 910;
        this.excitingHike = "oilExciting";
        this.halloweenSpaghetti = 41;
        this.summerDrive = false;
        this.excuseJune = true;
        this.perhapsFood = true;
        this.grapeMarket = true;
        this.slimTail = "oilExciting";
        this.momentOffice = "oilExciting";
        this.candleShould = "oilExciting";
        this.wearExcellent = "oilExciting";
        this.fatPlanet = "oilExciting";
        this.playerPolite = true;
        this.roadTable = 910;
        this.realSlim = false;
        this.ruleDate = "oilExciting";
        this.veryCorner = true;
        this.skateMarried = false;
        this.workCamp = 41;
        this.joinEvery = "oilExciting";
        this.dozenIn = 910;
    }
}
