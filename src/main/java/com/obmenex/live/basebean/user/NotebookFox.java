/*
 * Holds five private fields with fixed initial values and has no methods.
 */
package com.obmenex.live.basebean.user;

public class NotebookFox {
    private int seriousWhen = 41;

    private String seesawInside = "oilExciting";

    private int twelveWaiter = 910;

    private boolean testStation = false;

    private int atEar = 910;
}
