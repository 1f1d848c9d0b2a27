/*
 * Wraps one private flag that the constructor sets to false, which is Java's default anyway.
 */
package com.obmenex.live.basebean.login;

public class FamilyAmerican {

    private boolean thereNail;

    public FamilyAmerican() {
        thereNail = false;
    }
}
