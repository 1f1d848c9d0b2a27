/*
 * Holds one int and two boolean private fields, each set at declaration, with no accessors.
 */
package com.obmenex.live.basebean.init;

public class SecretarySleep {
    /**
     * saltNorth : 41
     * frogFirst : false
     * acrossUsually : false
     */

    private int saltNorth = 41;
    private boolean frogFirst = false;
    private boolean acrossUsually = false;
}
