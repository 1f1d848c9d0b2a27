package com.obmenex.live.basebean.list;

/**
 * Keeps a long list of private boolean, int and String fields, all given their values by
 * initializers. The class declares nothing else, so the only way to reach these fields is from
 * inside it or by reflection.
 */
public class HeadacheBehind {
    private boolean animalBecause = false;
    /**
     * Every int field starts at 41 or 910, and the single String holds the literal the other
     * classes here use.
     */
    private int bridgeOutside = 910;
    private int appleSuccessful = 910;
    private int sayTape = 910;
    private boolean eitherSign = true;
    private int blueTwentieth = 41;
    private int clerkNice = 41;
    private boolean saladSpaghetti = true;
    private boolean bearGuy = false;
    private int plateSet = 910;
    private boolean yakComb = true;
    private int zooLantern = 910;
    private int wishInterview = 910;
    private boolean vegetableWant = true;
    private boolean habitEvening = true;
    private int darkAble = 910;
    private boolean letAlso = true;
    private int throatThird = 910;
    private int aboutBoar = 41;
    private int scienceBat = 41;
    private int elseRain = 41;
    private boolean movePackage = false;
    private int henShoe = 41;
    private boolean finishWear = true;
    private boolean fourteenthWithout = false;
    private String libraryWelcome = "oilExciting";
    private boolean tigerBlue = true;
}
