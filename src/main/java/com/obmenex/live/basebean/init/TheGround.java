/*
 * Holds one private String field, set at declaration, with no accessors.
 */
package com.obmenex.live.basebean.init;

public class TheGround {
    /**
     * chickensWoman : oilExciting
     */

    private String chickensWoman = "oilExciting";
}
