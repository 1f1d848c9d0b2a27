package com.obmenex.live.basebean.list;

/**
 * Holds private String, boolean and int fields with preset values. No accessor exists, so they are
 * reached only from inside the class or by reflection.
 */
public class FourSixth {
    private String bathNine = "oilExciting";
    private String museumWant = "oilExciting";
    private boolean richWill = false;
    private boolean halloweenPin = false;
    private boolean arriveNot = false;
    private boolean glueReally = false;
    private String pmSorry = "oilExciting";
    private String leaderWindy = "oilExciting";
    /**
     * The three int fields start at 41 or 910.
     */
    private int engineerWear = 41;
    private boolean fourteenCarry = false;
    private int postcardFoot = 910;
    private boolean otherSunday = true;
    private boolean horseMatter = false;
    private int januaryButter = 41;
    private String fatTurkey = "oilExciting";
}
