/*
 * Holds two private ints, 41 and 910, and one boolean that starts true.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class TurnSixteen {

    private int snakeRun = 41;
    private int everWildcat = 910;
    private boolean cowboyGannet = true;
}
