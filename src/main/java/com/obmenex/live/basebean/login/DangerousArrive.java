/*
 * Holds seven private ints and two flags, each fixed by the constructor; there are no String or
 * object fields, so no field can be null.
 */
package com.obmenex.live.basebean.login;

public class DangerousArrive {
    private int festivalHear;
    private boolean askPretty;
    private int freeGrandfather;
    private int ballSmile;
    private int eachExperience;
    private boolean downOx;
    private int hardThe;
    private int hairWindow;
    private int gladFifth;

    public DangerousArrive() {
        festivalHear = 910;
        askPretty = true;
        freeGrandfather = 41;
        ballSmile = 910;
        eachExperience = 910;
        downOx = false;
        hardThe = 41;
        hairWindow = 910;
        gladFifth = 41;
    }
}
