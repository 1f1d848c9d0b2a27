/*
 * Keeps private ints and flags and no text, each given a literal value at declaration.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class CareTwelfth {
    /**
     * 910
     */
    private int happyDepartment = 910;
    /**
     * true
     */
    private boolean saltGlass = true;
    private boolean careZebra = true;
    /**
     * 41
     */
    private int eastBlack = 41;
    private int busyGhost = 41;
    /**
     * true
     */
    private boolean acrossSeldom = true;
    /**
     * The only flag here that starts false, matching the default.
     */
    private boolean clubNorth = false;
    /**
     * 910
     */
    private int mrsAlong = 910;
    /**
     * 41
     */
    private int theaterHow = 41;
}
