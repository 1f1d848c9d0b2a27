/*
 * Declares only private fields that get fixed initial values every time an instance is built. No
 * method reads or changes them, so outside code could reach them only through reflection.
 */
package com.obmenex.live.basebean.user;

public class NineUseful {
    private int excellentChristmas = 910;

    private boolean mallardPencil = false;

    private boolean thingSnake = false;

    private int drawBookstore = 41;

    private int writeHere = 41;

    private boolean guessCatch = false;

    private int cornerParent = 41;

    private boolean springNail = true;

    private boolean earlyOwn = true;

    private boolean slimOrange = true;

    private boolean cornerVisit = true;

    private int moonLion = 910;

    private boolean noonMarried = false;

    private int hearPlan = 41;
}
