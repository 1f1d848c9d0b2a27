package com.obmenex.live.basebean.init;

/**
 * Three boolean defaults; no declared method reads or changes them.
 */
public class MostBody {
    /**
     * eitherAntelope : true
     * hotdogCorner : false
     * bowFood : true
     */

    private boolean eitherAntelope = true;
    private boolean hotdogCorner = false;
    private boolean bowFood = true;
}
