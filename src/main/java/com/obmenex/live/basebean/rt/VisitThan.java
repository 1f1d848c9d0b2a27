/*
 * Holds private int, boolean and String fields with fixed initial values. There is no constructor,
 * accessor or other method, so each instance looks the same from construction onward.
 */
package com.obmenex.live.basebean.rt;

public class VisitThan {
    private int starShoulder = 910;
    private int teacherLeast = 41;
    private int kneeChinese = 41;
    /**
     * This initializer spells out false, which matches the Java default for a boolean field.
     */
    private boolean reallyMustang = false;
    private int seasonRat = 41;
    private String beltPractice = "oilExciting";
    private boolean glueWake = true;
    private String coldLearn = "oilExciting";
    private int bridgeCarry = 41;
    private boolean rollBright = false;
    private boolean beginI = false;
    private int brownStop = 41;
    private String laterYummy = "oilExciting";
    private boolean healthLand = true;
    private int blueSoldier = 910;
    private boolean oxMagic = false;
    private String bowAppear = "oilExciting";
    private int whoTerrible = 41;
    private int nurseTruck = 910;
    private boolean foxFat = true;
    private int sisterClassroom = 910;
}
