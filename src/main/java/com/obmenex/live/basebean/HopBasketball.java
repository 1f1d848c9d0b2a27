/*
 * Holds four private fields, each set to a fixed value at construction, and has no methods.
 */
package com.obmenex.live.basebean;

public class HopBasketball {

    private int testDot = 41;
    
    private int aroundLarge = 910;
    
    private boolean helloShake = true;
    
    private int pastDate = 910;
}
