/*
 * Holds three private fields and declares no methods.
 */
package com.obmenex.live.basebean.user;

public class TwelfthTwice {

    /**
     * Has no initializer, so it starts as false, unlike the two ints set explicitly.
     */
    private boolean becomeNail;
    private int hamAlso = 41;
    private int clockYesterday = 41;

}
