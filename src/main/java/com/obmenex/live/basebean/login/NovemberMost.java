/*
 * Wraps one private int that the constructor always sets to 41.
 */
package com.obmenex.live.basebean.login;

public class NovemberMost {
    private int soldierHorse;

    public NovemberMost() {
        soldierHorse = 41;
    }
}
