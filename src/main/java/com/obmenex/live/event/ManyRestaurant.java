/*
 * Holds twenty-eight private fields of String, int and boolean type, each given a literal value by
 * its initializer. The class declares no constructor, accessor or other method, so the implicit
 * constructor yields instances whose state stays at these values and cannot be reached through the
 * class itself.
 */
package com.obmenex.live.event;

/**
 * If any initializer is removed, that field falls back to the Java default for its type.
 */
public class ManyRestaurant {

    private String healthyStupid = "oilExciting";
    private int possibleFill = 41;
    private String everythingProud = "oilExciting";
    private boolean gooseGuanaco = true;
    private boolean cookieColor = false;
    private int asNoise = 910;
    private int comicBlock = 910;
    private boolean colorWord = false;
    private boolean shakeMail = true;
    private boolean surprisedAgo = false;
    private int jeansThree = 910;
    private String thoughGlad = "oilExciting";
    private int ratDifficult = 910;
    private int totalFisherman = 910;
    private String theyLand = "oilExciting";
    private int clapSame = 910;
    private int enoughTurkey = 910;
    private int thoroughbredKing = 41;
    private boolean grayHowever = true;
    private int scienceRun = 41;
    private boolean glassNeck = true;
    private String feelExcited = "oilExciting";
    private boolean sunnyBreakfast = false;
    private boolean templeCheat = false;
    private int blueLesson = 41;
    private boolean jacketGive = true;
    private boolean drawHorse = true;
    private boolean businessEach = true;

}
