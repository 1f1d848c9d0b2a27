/*
 * Sets two private fields at construction, noteRound to true and successfulCheese to 910, and
 * exposes neither.
 */
package com.obmenex.live.basebean.user;

public class ForeignerTop {
    private boolean noteRound;
    private int successfulCheese;

    public ForeignerTop() {
        this.noteRound = true;
        this.successfulCheese = 910;
    }
}
