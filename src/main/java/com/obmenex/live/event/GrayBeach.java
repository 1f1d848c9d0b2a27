/*
 * Holds seventeen private fields given literal starting values; with no constructor or methods
 * declared, the implicit constructor creates instances that all share these values, and none of
 * the class's code alters them.
 */
package com.obmenex.live.event;

public class GrayBeach {

    private int mrRecorder = 910;
    private int factoryGlasses = 41;
    private int frogBoat = 41;
    private boolean hopeGuitar = false;
    private int decemberWarm = 41;
    private boolean millionKangaroo = false;
    private int itSeesaw = 41;
    private int enterGoose = 41;
    private int friendlyTerrible = 910;
    private int morningTomato = 910;
    private int sameMinute = 41;
    private boolean dieSend = true;
    private boolean lowSoup = true;
    private boolean sweetEye = true;
    private String sunnyLeast = "oilExciting";
    private int colorSunny = 41;
    private int videoSpace = 910;

}
