/*
 * Holds twenty-seven private fields, most of them ints, which the no-argument constructor sets to
 * fixed values, so every instance carries identical contents. The class defines no accessors or
 * other behavior, so the values are written once when the object is built, and the class itself
 * never changes them.
 */
package com.obmenex.live.basebean.login;

public class TurkeyGram {

    /**
     * oilHelpful : oilExciting
     * floorSupermarket : 41
     * seldomTub : oilExciting
     * cowboyNoise : 910
     * bothAs : 41
     * programRoad : true
     * wonderfulJuice : oilExciting
     * payHousewife : oilExciting
     * rightFarm : oilExciting
     * alsoPeach : 41
     * holidaySpell : false
     * kindHunt : false
     * kissSurprised : 41
     * cookPopcorn : 41
     * failDish : true
     * chickensBehind : 910
     * soonMinute : true
     * gannetPolice : 41
     * lemonBird : 910
     * danceOver : 910
     * wednesdayExpensive : oilExciting
     * somethingFun : oilExciting
     * giftGrow : 910
     * kneeWell : 41
     * weakLantern : false
     * videoSnake : false
     * soWhat : 41
     */

    private String oilHelpful;
    /**
     * The declarations follow the order of the block comment above, which lists the value each
     * field receives. A new field therefore needs a matching entry there and an assignment in the
     * constructor.
     */
    private int floorSupermarket;
    private String seldomTub;
    private int cowboyNoise;
    private int bothAs;
    private boolean programRoad;
    private String wonderfulJuice;
    private String payHousewife;
    private String rightFarm;
    private int alsoPeach;
    private boolean holidaySpell;
    private boolean kindHunt;
    private int kissSurprised;
    private int cookPopcorn;
    private boolean failDish;
    private int chickensBehind;
    private boolean soonMinute;
    private int gannetPolice;
    private int lemonBird;
    private int danceOver;
    private String wednesdayExpensive;
    private String somethingFun;
    private int giftGrow;
    private int kneeWell;
    private boolean weakLantern;
    private boolean videoSnake;
    private int soWhat;


    /**
     * All seven strings become "oilExciting". The booleans programRoad, failDish and soonMinute
     * become true, and the other four stay false. Each int gets either 41, as floorSupermarket
     * does, or 910, as cowboyNoise does.
     */
    public TurkeyGram() {
        this.oilHelpful = "oilExciting";
        this.floorSupermarket = 41;
        this.seldomTub = "oilExciting";
        this.cowboyNoise = 910;
        this.bothAs = 41;
        this.programRoad = true;
        this.wonderfulJuice = "oilExciting";
        this.payHousewife = "oilExciting";
        this.rightFarm = "oilExciting";
        this.alsoPeach = 41;
        this.holidaySpell = false;
        this.kindHunt = false;
        this.kissSurprised = 41;
        this.cookPopcorn = 41;
        this.failDish = true;
        this.chickensBehind = 910;
        this.soonMinute = true;
        this.gannetPolice = 41;
        this.lemonBird = 910;
        this.danceOver = 910;
        this.wednesdayExpensive = "oilExciting";
        this.somethingFun = "oilExciting";
        this.giftGrow = 910;
        this.kneeWell = 41;
        this.weakLantern = false;
        this.videoSnake = false;
        this.soWhat = 41;


    }
    
    
}
