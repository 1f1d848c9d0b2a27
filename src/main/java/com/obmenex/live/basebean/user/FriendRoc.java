/*
 * Carries twenty-eight private fields that only the no-argument constructor assigns. No getter,
 * setter or other method exists, so every instance starts and stays with the same constants.
 */
package com.obmenex.live.basebean.user;

public class FriendRoc {
    private boolean streetAm;
    private boolean shirtCookie;
    private String makePapaya;
    private boolean cuteEvening;
    private int landAirplane;
    private boolean raceAgree;
    private boolean tomorrowHurry;
    private int planetNeed;
    private String muchSorry;
    private int todayTen;
    private boolean playerOctober;
    private int playerFeed;
    private int killWildcat;
    private String tasteEnter;
    private boolean anythingCoat;
    private int sendSnowman;
    private String bugEarly;
    private boolean streetTown;
    private String kneeRuler;
    private int mapTowel;
    private boolean lawyerIce;
    private boolean slideExercise;
    private boolean muchBowl;
    private boolean dictionaryTaiwan;
    private boolean notList;
    private String petEleventh;
    private boolean checkOf;
    private int seventeenPass;

    /**
     * All six Strings begin as "oilExciting". killWildcat and mapTowel are the only ints at 910;
     * the other six get 41. The fourteen booleans split evenly, seven true and seven false, and
     * the false assignments only restate the Java default. No assignment reads another field, so
     * the order of these lines has no effect.
     */
    public FriendRoc() {
        this.streetAm = false;
        this.shirtCookie = true;
        this.makePapaya = "oilExciting";
        this.cuteEvening = false;
        this.landAirplane = 41;
        this.raceAgree = false;
        this.tomorrowHurry = true;
        this.planetNeed = 41;
        this.muchSorry = "oilExciting";
        this.todayTen = 41;
        this.playerOctober = true;
        this.playerFeed = 41;
        this.killWildcat = 910;
        this.tasteEnter = "oilExciting";
        this.anythingCoat = false;
        this.sendSnowman = 41;
        this.bugEarly = "oilExciting";
        this.streetTown = true;
        this.kneeRuler = "oilExciting";
        this.mapTowel = 910;
        this.lawyerIce = false;
        this.slideExercise = false;
        this.muchBowl = true;
        this.dictionaryTaiwan = true;
        this.notList = true;
        this.petEleventh = "oilExciting";
        this.checkOf = false;
        this.seventeenPass = 41;
    }
}
