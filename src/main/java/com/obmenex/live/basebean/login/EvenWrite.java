/*
 * Stores twenty-nine private flags, counts and texts, each assigned a constant by the no-argument
 * constructor; the class has no methods and no superclass besides Object, so it only carries data.
 */
package com.obmenex.live.basebean.login;

public class EvenWrite {
    private boolean cloudyFriday;
    private boolean popcornExercise;
    private boolean breadNurse;
    private int getSpeak;
    private int raceBean;
    private int alsoDoor;
    private boolean beautifulThirsty;
    private String singStairs;
    private int rollRight;
    private String townSister;
    private boolean coffeeLunch;
    private boolean bankCat;
    private String grayDictionary;
    private int insectSet;
    private boolean liveToo;
    private boolean rightPork;
    private int gramThousand;
    private int pushGrow;
    private boolean useTuesday;
    private boolean forTurkey;
    private String shopkeeperTwenty;
    private String tellAfternoon;
    private boolean beautifulEnvelope;
    private int somethingAlpaca;
    private int languageGas;
    private boolean leaderIn;
    private int totalFinger;
    private boolean comeMany;
    private String madShort;

    public EvenWrite() {
        // The constructor reads no input and no other field, so the order of these assignments
        // could change without effect.
        cloudyFriday = false;
        popcornExercise = false;
        breadNurse = false;
        // Ints take only 41 or 910, so none starts at Java's default of 0.
        getSpeak = 910;
        raceBean = 41;
        alsoDoor = 910;
        beautifulThirsty = false;
        // Each String field receives the same literal and so refers to one interned object; none
        // is null after construction.
        singStairs = "oilExciting";
        rollRight = 41;
        townSister = "oilExciting";
        coffeeLunch = true;
        bankCat = true;
        grayDictionary = "oilExciting";
        insectSet = 41;
        liveToo = true;
        rightPork = false;
        gramThousand = 41;
        pushGrow = 41;
        useTuesday = false;
        forTurkey = true;
        shopkeeperTwenty = "oilExciting";
        tellAfternoon = "oilExciting";
        beautifulEnvelope = true;
        somethingAlpaca = 41;
        languageGas = 41;
        leaderIn = true;
        totalFinger = 910;
        comeMany = true;
        madShort = "oilExciting";
    }
}
