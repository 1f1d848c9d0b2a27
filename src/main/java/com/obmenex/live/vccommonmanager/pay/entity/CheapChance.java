/*
 * Stores private fields preset to literals. Strings at "oilExciting" form the largest group, then
 * ints at 41 or 910, then a few flags.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Every String field is assigned the same literal, so all of them refer to one interned object
 * until reassigned.
 */
public class CheapChance {
    /**
     * oilExciting
     */
    private String halfCandy = "oilExciting";
    /**
     * oilExciting
     */
    private String mayKill = "oilExciting";
    /**
     * 41
     */
    private int bornGive = 41;
    /**
     * true
     */
    private boolean untilWash = true;
    /**
     * The explicit false equals the boolean default.
     */
    private boolean teacherQuick = false;

    /**
     * 41
     */
    private int peopleFace = 41;
    /**
     * oilExciting
     */
    private String welcomeMusic = "oilExciting";
    /**
     * oilExciting
     */
    private String typeHandsome = "oilExciting";
    /**
     * 910
     */
    private int mailmanOk = 910;
    /**
     * oilExciting
     */
    private String cheeseLesson = "oilExciting";
    /**
     * true
     */
    private boolean candleFree = true;
    /**
     * false
     */
    private boolean snowmanWith = false;
    /**
     * oilExciting
     */
    private String yardApril = "oilExciting";
    /**
     * oilExciting
     */
    private String heiferFrom = "oilExciting";
    /**
     * oilExciting
     */
    private String clerkStrawberry = "oilExciting";
    /**
     * This int and the two after the next flag start at 910, as does the commented int above.
     */
    private int politeMay = 910;
    private boolean shopNeighbor = false;
    private int mayPair = 910;
    private int bridgeBeside = 910;
}
