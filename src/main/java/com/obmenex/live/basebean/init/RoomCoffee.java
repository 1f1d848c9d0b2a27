package com.obmenex.live.basebean.init;

/**
 * Twenty-five private fields, all fixed by initialisers when the object is constructed. No
 * declared method reads or writes them. The Javadoc list mirrors each value in declaration order
 * and has to be kept in step.
 */
public class RoomCoffee {
    /**
     * blanketSunday : 910
     * trainPlace : 41
     * chineseStay : true
     * weFrog : false
     * hairGlad : true
     * upHusband : 41
     * knockSir : true
     * changeTrick : 910
     * feverGoose : false
     * tealAnother : oilExciting
     * getVegetable : false
     * carryBelieve : 41
     * hangKnife : 910
     * railroadPony : 41
     * monkeySixteen : oilExciting
     * wonderfulNo : oilExciting
     * danceCamera : 910
     * roundFlower : false
     * getPackage : true
     * bagWrong : 41
     * shakeTime : false
     * tripSnack : 41
     * emailClear : true
     * airportEar : false
     * beginRoad : oilExciting
     */

    private int blanketSunday = 910;
    private int trainPlace = 41;
    private boolean chineseStay = true;
    private boolean weFrog = false;
    private boolean hairGlad = true;
    private int upHusband = 41;
    private boolean knockSir = true;
    private int changeTrick = 910;
    private boolean feverGoose = false;
    /**
     * tealAnother, monkeySixteen, wonderfulNo and beginRoad start non-null, so a new instance has
     * no null field.
     */
    private String tealAnother = "oilExciting";
    private boolean getVegetable = false;
    private int carryBelieve = 41;
    private int hangKnife = 910;
    private int railroadPony = 41;
    private String monkeySixteen = "oilExciting";
    private String wonderfulNo = "oilExciting";
    private int danceCamera = 910;
    private boolean roundFlower = false;
    private boolean getPackage = true;
    private int bagWrong = 41;
    private boolean shakeTime = false;
    private int tripSnack = 41;
    private boolean emailClear = true;
    private boolean airportEar = false;
    private String beginRoad = "oilExciting";
}
