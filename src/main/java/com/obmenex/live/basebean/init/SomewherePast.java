package com.obmenex.live.basebean.init;

/**
 * Twenty-five private fields, fixed by initialisers at construction and never read by a declared
 * method. The Javadoc list mirrors each value and must be updated along with it. The class is not
 * Serializable.
 */
public class SomewherePast {
    /**
     * downUntil : 41
     * doShip : false
     * grayFork : oilExciting
     * departmentNorth : oilExciting
     * giftFail : true
     * feverBrush : oilExciting
     * bedCastle : true
     * roundOctober : true
     * thoughLonely : oilExciting
     * famousGannet : oilExciting
     * swingTogether : false
     * subjectThey : 41
     * amKeep : 910
     * gymOwn : true
     * yardShoulder : 41
     * postcardCent : 910
     * mistakeMr : true
     * thingAfter : 41
     * roomSurf : 41
     * slimPackage : true
     * cousinRock : true
     * heatShark : 41
     * storeCenter : true
     * sixWife : 910
     * thoroughbredBoss : 910
     */

    private int downUntil = 41;
    private boolean doShip = false;
    /**
     * All six String fields begin non-null, so a new instance has no null reference.
     */
    private String grayFork = "oilExciting";
    private String departmentNorth = "oilExciting";
    private boolean giftFail = true;
    private String feverBrush = "oilExciting";
    private boolean bedCastle = true;
    private boolean roundOctober = true;
    private String thoughLonely = "oilExciting";
    private String famousGannet = "oilExciting";
    private boolean swingTogether = false;
    private int subjectThey = 41;
    private int amKeep = 910;
    private boolean gymOwn = true;
    private int yardShoulder = 41;
    private int postcardCent = 910;
    private boolean mistakeMr = true;
    private int thingAfter = 41;
    private int roomSurf = 41;
    private boolean slimPackage = true;
    private boolean cousinRock = true;
    private int heatShark = 41;
    private boolean storeCenter = true;
    private int sixWife = 910;
    private int thoroughbredBoss = 910;
}
