/*
 * Holds two private fields with fixed starting values and no accessors.
 */
package com.obmenex.live.basebean.init;

public class KnifeGround {
    /**
     * cleanBuy : false
     * tonightWhich : oilExciting
     */

    private boolean cleanBuy = false;
    private String tonightWhich = "oilExciting";
}
