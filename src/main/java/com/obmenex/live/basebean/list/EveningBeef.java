package com.obmenex.live.basebean.list;

/**
 * Groups private int, String and boolean fields, each fixed by an initializer and touched by no
 * method. Two instances made one after the other therefore hold equal values field for field.
 */
public class EveningBeef {
    /**
     * Every int field starts at 41 or 910.
     */
    private int loveShoe = 41;
    private String oftenJump = "oilExciting";
    private int allHorse = 41;
    private int darkKill = 910;
    private boolean backTurkey = false;
    private boolean huntGuinea = false;
    private int yearLettuce = 910;
    private String halfDecember = "oilExciting";
    private int goStomach = 910;
    private boolean killChurch = false;
    private int tailInterested = 910;
    private int januaryChalk = 910;
    private int factBad = 910;
    private int winterSnake = 41;
    private int moneyTry = 910;
    private String rowDrive = "oilExciting";
    private int clubPeach = 910;
    private int markAhead = 41;
    private int someEnough = 910;
    private int darkTelevision = 41;
    private int growRice = 41;
    private boolean usaBetween = true;
    private int interestGazelle = 910;
    private boolean comeWoman = true;
    private String totalClassroom = "oilExciting";
}
