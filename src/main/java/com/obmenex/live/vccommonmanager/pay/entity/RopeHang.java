package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Since nothing outside this class can reach these private fields, every instance keeps the
 * starting values shown. Editing any initialiser changes the state of all future instances at
 * once.
 */
public class RopeHang {
    private int gasFull = 41;
    private int strangeSunny = 910;
    private boolean bossProgram = false;
    private String hamWrite = "oilExciting";
    private int elementaryOk = 910;
    private boolean letterMule = false;
    private String yardSoup = "oilExciting";
    private boolean stationMath = true;
    private boolean trickSeason = true;
    private boolean lessonCage = false;
    private boolean centNote = true;
    private String ruleEveryone = "oilExciting";
    private int museumFuture = 41;
    private boolean finallyGround = false;
    private int blowPaste = 910;
    private int weekCowboy = 41;
    private boolean unhappySport = false;
    private int veryDot = 41;
    private int betweenGrape = 41;
    private String blanketFour = "oilExciting";
    private boolean holidayKill = false;
    private int underBelong = 910;
}
