/*
 * Keeps private int, boolean and String fields that their declarations give fixed starting values.
 * The class defines no methods, so an instance holds these values from construction on and nothing
 * here alters them.
 */
package com.obmenex.live.basebean.rt;

public class SuccessfulBirthday {
    private int scooterBecause = 41;
    private boolean groundQuarter = true;
    private int toyPoint = 910;
    private boolean whaleEarth = false;
    private String breakDragon = "oilExciting";
    private boolean whiteCloudy = true;
    private String eggBow = "oilExciting";
    private int cryForget = 41;
    private int letterGlad = 41;
    private int handsomeSouth = 41;
    private int stayPicnic = 41;
    private int storyPe = 41;
    private int lifeMusic = 41;
    private int cowSea = 910;
    private boolean fallWeekend = false;
    private int safeThese = 41;
    private String beSaturday = "oilExciting";
    private boolean sailBaby = true;
}
