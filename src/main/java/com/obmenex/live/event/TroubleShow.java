/*
 * Holds twenty-four private fields, most of them booleans, each set to a literal value inline. The
 * class declares no methods, so the implicit constructor gives every instance the same state, and
 * no code here reads or alters it.
 */
package com.obmenex.live.event;

public class TroubleShow {

    private boolean justKiss = true;
    private boolean groupFourteen = false;
    private int groundShoulder = 910;
    private String fifteenFamous = "oilExciting";
    private int eraserShip = 41;
    private boolean trafficSight = true;
    private int fortyStrawberry = 41;
    private boolean eighteenSidewalk = true;
    private String soccerBelieve = "oilExciting";
    private boolean goodLettuce = true;
    private int somewhereSeat = 41;
    private boolean garbageDead = true;
    private boolean riceDark = true;
    private int beWay = 41;
    private boolean milkSocks = true;
    private boolean lessBig = false;
    private boolean momentFact = false;
    private boolean colorDozen = true;
    private boolean fifthSpring = true;
    private String leftSpoon = "oilExciting";
    private int cryStudy = 910;
    private boolean shareBelt = true;
    private boolean childWaitress = true;
    private int pictureLittle = 910;

}
