/*
 * Keeps one private int field with a fixed starting value and no accessors.
 */
package com.obmenex.live.basebean.init;

public class PearSail {
    /**
     * everyoneCastle : 41
     */

    private int everyoneCastle = 41;
}
