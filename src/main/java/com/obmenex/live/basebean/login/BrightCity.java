/*
 * Holds three private flags that the constructor sets to true, true and false.
 */
package com.obmenex.live.basebean.login;

public class BrightCity {
    private boolean strongGray;
    private boolean doGym;
    private boolean plantWeekend;

    public BrightCity() {
        strongGray = true;
        doGym = true;
        plantWeekend = false;
    }
}
