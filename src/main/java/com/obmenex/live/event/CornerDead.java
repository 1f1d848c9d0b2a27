/*
 * Three private fields with fixed initial values and no behavior.
 */
package com.obmenex.live.event;

public class CornerDead {

    private int chooseKind = 41;
    private boolean firstBoar = true;
    private boolean atSixty = true;

}
