/*
 * Keeps twenty-three private fields whose starting values all come from the no-argument
 * constructor; the class has no other methods.
 */
package com.obmenex.live.basebean.login;

public class LearnWallet {
    private int morningSubject;
    private boolean peacockSize;
    private boolean pearHold;
    private int followBusinessman;
    private int dieMs;
    private int mileLamp;
    private boolean whetherType;
    private boolean blackboardBody;
    private String pheasantvgrousevpartridgeCare;
    private boolean interestingTrain;
    private int kickLesson;
    private String strangeAll;
    private boolean kickGhost;
    private int rainbowEighth;
    private int thanMan;
    private int gloveTeam;
    private int stairsDepartment;
    private boolean teamGram;
    private boolean askCheck;
    private String poorHusband;
    private int homeworkRoc;
    private String grayApartment;
    private boolean easyBat;

    public LearnWallet() {
        // Ints take only 41 or 910, so none holds Java's default of 0 after construction.
        morningSubject = 41;
        // Several flags are set to false explicitly, matching the boolean default, so those lines
        // change nothing about a new instance.
        peacockSize = false;
        pearHold = true;
        followBusinessman = 41;
        dieMs = 910;
        mileLamp = 41;
        whetherType = false;
        blackboardBody = true;
        // The four String fields share one literal and therefore one interned object.
        pheasantvgrousevpartridgeCare = "oilExciting";
        interestingTrain = false;
        kickLesson = 910;
        strangeAll = "oilExciting";
        kickGhost = false;
        rainbowEighth = 41;
        thanMan = 41;
        gloveTeam = 910;
        stairsDepartment = 41;
        teamGram = false;
        askCheck = false;
        poorHusband = "oilExciting";
        homeworkRoc = 910;
        grayApartment = "oilExciting";
        easyBat = false;
    }
}
