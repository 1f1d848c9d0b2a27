package com.obmenex.live.basebean.init;

/**
 * Only int and boolean fields, so no field of an instance can be null.
 */
public class RuleLearn {
    /**
     * benchLovely : 41
     * dogAmerica : true
     * largeThrow : 41
     * tooChild : false
     * songBall : false
     * fiftyTwo : 910
     * changeSlide : true
     * leaveNurse : false
     * topKoala : 910
     * noiseCelebrate : 41
     */

    private int benchLovely = 41;
    private boolean dogAmerica = true;
    private int largeThrow = 41;
    private boolean tooChild = false;
    private boolean songBall = false;
    private int fiftyTwo = 910;
    private boolean changeSlide = true;
    private boolean leaveNurse = false;
    private int topKoala = 910;
    private int noiseCelebrate = 41;
}
