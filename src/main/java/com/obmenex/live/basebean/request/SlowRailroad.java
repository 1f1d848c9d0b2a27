/*
 * Defines an empty class with one public no-argument constructor whose body is blank.
 */
package com.obmenex.live.basebean.request;

public class SlowRailroad {

    public SlowRailroad() {
    }
}
