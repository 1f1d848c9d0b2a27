/*
 * Holds twenty-three private fields that its no-argument constructor fills with constants; the
 * class offers nothing else.
 */
package com.obmenex.live.basebean.login;

public class LoudSofa {
    private int kiteRemember;
    private boolean newsLesson;
    private int duckChristmas;
    private int pumpkinSeldom;
    private int sentencePleasure;
    private int smallKnow;
    private boolean howeverSeventh;
    private int hereRice;
    private int airSalad;
    private String nineteenLovely;
    private boolean headSometimes;
    private int dotRuler;
    private boolean allSeventy;
    private int thickCamel;
    private String letMotorcycle;
    private boolean blockSun;
    private String helpfulUniform;
    private boolean hangGuitar;
    private int liveBehind;
    private int snowLearn;
    private boolean perhapsExcept;
    private String dishWave;
    private int usuallyRose;

    public LoudSofa() {
        // Twelve ints each get 41 or 910, so none starts at Java's default of 0.
        kiteRemember = 910;
        // Only two flags, newsLesson and allSeventy, are false; the rest are true.
        newsLesson = false;
        duckChristmas = 41;
        pumpkinSeldom = 910;
        sentencePleasure = 910;
        smallKnow = 41;
        howeverSeventh = true;
        hereRice = 910;
        airSalad = 41;
        // The four String fields share one literal and therefore one interned object.
        nineteenLovely = "oilExciting";
        headSometimes = true;
        dotRuler = 41;
        allSeventy = false;
        thickCamel = 910;
        letMotorcycle = "oilExciting";
        blockSun = true;
        helpfulUniform = "oilExciting";
        hangGuitar = true;
        liveBehind = 910;
        snowLearn = 910;
        perhapsExcept = true;
        dishWave = "oilExciting";
        // The final assignment, like the rest, reads no other field, so the order of the list can
        // change freely.
        usuallyRose = 910;
    }
}
