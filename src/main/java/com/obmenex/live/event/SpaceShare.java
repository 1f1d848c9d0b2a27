/*
 * Two private int fields with fixed initial values and no methods.
 */
package com.obmenex.live.event;

public class SpaceShare {

    private int intoPiece = 41;
    private int catchOk = 41;

}
