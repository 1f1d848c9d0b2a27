/*
 * Holds private boolean, int and String fields whose starting values are written into their
 * declarations. The class has no methods or constructor of its own, so nothing in it reads or
 * changes them after construction.
 */
package com.obmenex.live.basebean.rt;

public class TeacherAmerica {
    private boolean koalaBaseball = false;
    private boolean okStay = true;
    private int lampWhy = 41;
    private int waitNod = 41;
    private int wantChalk = 41;
    private boolean socksSide = false;
    private int glueWeekend = 910;
    private boolean mouthDifficult = true;
    /**
     * Every String field here starts from the same literal. Because literals are interned, all of
     * those fields share one String object.
     */
    private String nurseNight = "oilExciting";
    private String windowBelt = "oilExciting";
    private boolean yakPark = false;
    private int sixteenClimb = 910;
    private int habitSchool = 910;
    private int thickDining = 41;
    private String bunBanana = "oilExciting";
    private int poorFill = 41;
    private String buyCandle = "oilExciting";
    private boolean pencilMan = true;
    private int poolSo = 910;
    private int matterVoice = 41;
    private int passHouse = 41;
    private int winHeadache = 910;
    private boolean americaCare = true;
    private int autumnRound = 41;
    private boolean jogCake = false;
    private int successfulJoy = 41;
    private int mustangGiant = 910;
    private int doctorTrip = 910;
    private boolean seventyBy = false;
}
