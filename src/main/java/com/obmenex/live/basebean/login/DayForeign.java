/*
 * Keeps fourteen private fields, six of them Strings, which the no-argument constructor sets from
 * constants; the class has no other members.
 */
package com.obmenex.live.basebean.login;

public class DayForeign {
    private String duringSunny;
    private int twentiethType;
    private boolean darkQuiz;
    private int shapeWoman;
    private boolean icecreamThank;
    private String besideThen;
    private boolean crazyFive;
    private boolean waitPleasure;
    private String straightSmell;
    private String coverNose;
    private boolean happyChance;
    private String pleasureGarbage;
    private int sometimesLoud;
    private String languageCry;

    public DayForeign() {
        // All three ints are 41 and all six Strings share one literal, so every instance is built
        // in one identical state.
        duringSunny = "oilExciting";
        twentiethType = 41;
        darkQuiz = true;
        shapeWoman = 41;
        icecreamThank = false;
        besideThen = "oilExciting";
        crazyFive = true;
        waitPleasure = false;
        straightSmell = "oilExciting";
        coverNose = "oilExciting";
        happyChance = false;
        pleasureGarbage = "oilExciting";
        sometimesLoud = 41;
        languageCry = "oilExciting";
    }
}
