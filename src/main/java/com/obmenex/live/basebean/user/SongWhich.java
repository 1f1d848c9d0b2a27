/*
 * Holds seventeen private fields, eleven of them booleans, all set to constant starting values.
 * The class declares no methods that read or change them, so each instance keeps that state.
 */
package com.obmenex.live.basebean.user;

public class SongWhich {

    private boolean orderBee = true;
    private boolean thirstyRice = false;
    private int decemberAsk = 910;
    private boolean combAlmost = false;
    private int templeNew = 41;
    private boolean notMarried = false;
    private boolean playgroundChina = true;
    private boolean swingIt = true;
    private int hotdogSheep = 41;
    private boolean theaterDumpling = false;
    private String placeNot = "oilExciting";
    private boolean walkTree = true;
    private int meatUse = 41;
    private int candyTooth = 910;
    private boolean laughHop = true;
    private boolean stillAlso = false;
    private boolean scienceForeign = true;

}
