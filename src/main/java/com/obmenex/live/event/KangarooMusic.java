/*
 * Fifteen private fields make up this class, each assigned a literal value as an instance is
 * created; no declared method reads or changes them afterwards.
 */
package com.obmenex.live.event;

public class KangarooMusic {

    private int americanBaseball = 41;
    private boolean badEarly = true;
    private boolean shoulderAmerican = true;
    private boolean teachLose = true;
    private int sixthRainy = 910;
    private String goodBasketball = "oilExciting";
    private int museumKid = 41;
    private int snowmanLend = 41;
    private int somethingUncle = 41;
    private int dropSix = 41;
    private String byFresh = "oilExciting";
    private boolean lieLine = true;
    private int blanketDrop = 910;
    private String byMaybe = "oilExciting";
    private boolean likeFlower = true;

}
