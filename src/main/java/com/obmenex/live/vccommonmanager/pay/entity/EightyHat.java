/*
 * Holds private flags, ints and one string, each set by its initializer when an instance is built.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class EightyHat {
    /**
     * 910
     */
    private int sidewalkFinish = 910;
    /**
     * false
     */
    private boolean prepareDumpling = false;
    private boolean sleepNoon = true;
    private String trashRide = "oilExciting";
    private int payNice = 41;
    private boolean angryTaiwan = true;
    private boolean foodClock = true;
    private int hopBedroom = 41;
}
