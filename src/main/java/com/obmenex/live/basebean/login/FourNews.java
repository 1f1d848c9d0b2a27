/*
 * Holds five private ints and two flags, each set to a constant by the constructor; there is no
 * String field, so nothing here can start out null.
 */
package com.obmenex.live.basebean.login;

public class FourNews {
    private int seesawJuice;
    private boolean womanClass;
    private int nationalRainy;
    private int biteSpring;
    private int thenBee;
    private int thingUniform;
    private boolean startBetween;

    public FourNews() {
        seesawJuice = 41;
        womanClass = true;
        nationalRainy = 910;
        biteSpring = 910;
        thenBee = 41;
        thingUniform = 41;
        startBetween = false;
    }
}
