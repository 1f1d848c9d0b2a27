/*
 * Stores twenty-nine private fields of boolean, int and String type, each set by an inline
 * literal. The class declares nothing else, so the values chosen here are the only ones an
 * instance ever holds through its own code.
 */
package com.obmenex.live.event;

/**
 * Because every field is private, adding behavior means adding accessors first.
 */
public class GreatNot {

    private int eightyInvite = 910;
    private boolean rocGame = false;
    private int clapEighteen = 910;
    private boolean whatMedium = false;
    private int earthChickens = 910;
    private boolean goMarch = false;
    private boolean clearBelt = false;
    private int soccerTyphoon = 41;
    private boolean clerkMore = false;
    private boolean vacationMaybe = false;
    private boolean skySinger = false;
    private boolean boatThen = false;
    private String jobProblem = "oilExciting";
    private boolean intoFamous = false;
    private int reporterPlan = 41;
    private String pantsBy = "oilExciting";
    private String templeKite = "oilExciting";
    private boolean thirtyBoth = false;
    private int outGlove = 41;
    private int millionSee = 910;
    private int nightPopular = 41;
    private boolean liveTeal = false;
    private int policeLess = 41;
    private boolean behindDirty = true;
    private String cardSound = "oilExciting";
    private boolean inStar = false;
    private int groupProblem = 910;
    private int whichInvite = 41;
    private boolean agoVideo = false;

}
