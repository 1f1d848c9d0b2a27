/*
 * Holds one private boolean that starts as true and has no accessors.
 */
package com.obmenex.live.basebean.request;

public class SpoonLie {

    /**
     * pasteSeptember : true
     */

    private boolean pasteSeptember = true;
}
