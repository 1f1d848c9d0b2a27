/*
 * Collects private fields preset to literal numbers, flags and text, with no constructor or
 * methods of its own.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class BaseballSoup {
    private int problemShirt = 910;
    /**
     * An explicit false matches the default boolean value.
     */
    private boolean moneySeventeen = false;
    private int nameSixteen = 41;
    private boolean offBall = false;
    private int dodgeBowl = 41;
    /**
     * oilExciting
     */
    private String augustShark = "oilExciting";
    private boolean cheatTeam = true;
    /**
     * 910
     */
    private int tapeEleventh = 910;
    private int ninetyFifteenth = 41;
    private boolean fightGoat = true;
    /**
     * false
     */
    private boolean antIce = false;
    private boolean januaryAnswer = true;
    /**
     * Shares the interned "oilExciting" object with the other text field.
     */
    private String correctClass = "oilExciting";
    /**
     * 910
     */
    private int lemonGannet = 910;
}
