/*
 * Wraps one private int that the constructor always sets to 41.
 */
package com.obmenex.live.basebean.login;

public class AlongDoor {

    private int typhoonCap;

    public AlongDoor() {
        typhoonCap = 41;
    }
}
