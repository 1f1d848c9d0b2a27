/*
 * Builds an object whose eleven private fields all take fixed starting values in the constructor.
 * The class has no other methods, so those values stay as set and cannot be read from outside.
 */
package com.obmenex.live.basebean.user;

public class AmericaClassroom {
    private int worldBusinessman;
    private boolean internetRest;
    private String duringWell;
    private boolean teenagerWhat;
    private boolean guitarMachine;
    private boolean castleNovember;
    private String untilChoose;
    private String computerKing;
    private String againWindow;
    private String butterZero;
    private boolean meetingExcited;

    /**
     * Each String gets "oilExciting" and the single int gets 910.
     */
    public AmericaClassroom() {
        this.worldBusinessman = 910;
        this.internetRest = true;
        this.duringWell = "oilExciting";
        this.teenagerWhat = true;
        this.guitarMachine = true;
        this.castleNovember = false;
        this.untilChoose = "oilExciting";
        this.computerKing = "oilExciting";
        this.againWindow = "oilExciting";
        this.butterZero = "oilExciting";
        this.meetingExcited = false;
    }
}
