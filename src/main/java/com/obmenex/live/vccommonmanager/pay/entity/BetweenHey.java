/*
 * Keeps private flags, three numbers preset to 910 and two text values, all assigned at
 * declaration.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class BetweenHey {
    private boolean keepMouth = true;
    /**
     * 910
     */
    private int shortFor = 910;
    private boolean standMachine = false;
    /**
     * 910
     */
    private int castleSecretary = 910;
    private boolean turtlePiece = true;
    /**
     * false
     */
    private boolean chickenAirport = false;
    /**
     * Both false initializers here restate the boolean default.
     */
    private boolean dressCost = false;
    private boolean bunHorse = false;
    private String marriedTruck = "oilExciting";
    private boolean twelfthHelpful = true;
    private String nowFan = "oilExciting";
    /**
     * 910
     */
    private int oldBell = 910;
}
