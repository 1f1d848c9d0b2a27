/*
 * Holds four private fields with initial values and no methods.
 */
package com.obmenex.live.basebean.rt;

public class TelevisionGate {
    private int healthyBook = 41;
    private String businessmanTelephone = "oilExciting";
    private boolean catPray = false;
    private int shirtBoil = 910;
}
