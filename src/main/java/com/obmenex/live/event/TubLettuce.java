/*
 * Fifteen private fields, each set by a literal initializer, make up the class; with no methods
 * declared, instances keep those values and nothing in the class reads them.
 */
package com.obmenex.live.event;

public class TubLettuce {

    private int someAntelope = 910;
    private int flowerNinth = 910;
    private boolean horseHusband = true;
    private boolean muchAgo = true;
    private int eachTiger = 41;
    private String lazySteak = "oilExciting";
    private boolean cloudyHello = false;
    private boolean otherBeside = true;
    private boolean yardLearn = true;
    private int loudForget = 41;
    private int sleepHunt = 910;
    private String hotdogGrow = "oilExciting";
    private String butterMs = "oilExciting";
    private boolean helpfulAbroad = true;
    private boolean insectIce = true;

}
