/*
 * Holds private fields preset to literals. Flags form the largest group, plus ints at 41 or 910
 * and four text fields.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No constructor is declared, so the implicit public no-argument one assigns these values in
 * declaration order.
 */
public class FingerMail {
    /**
     * oilExciting
     */
    private String turkeyHeadache = "oilExciting";
    private int withoutAnyone = 41;
    /**
     * oilExciting
     */
    private String usePond = "oilExciting";
    /**
     * 41
     */
    private int gradeCentimeter = 41;
    /**
     * false
     */
    private boolean alsoHandsome = false;
    /**
     * oilExciting
     */
    private String driverLight = "oilExciting";
    private boolean shoeModern = true;
    private int sleepClimb = 910;
    /**
     * false
     */
    private boolean weakSaturday = false;
    /**
     * This int and the next both start at 910; the two ints after the following flag start at 41.
     */
    private int letMusic = 910;
    private int husbandVegetable = 910;
    private String momentTwelve = "oilExciting";
    private boolean anotherLine = false;
    private int ninetyCoffee = 41;
    private int antOctober = 41;
    /**
     * false
     */
    private boolean flowerLearn = false;
    /**
     * false
     */
    private boolean glassPlan = false;
    /**
     * Three flags in a row start true.
     */
    private boolean elevenLine = true;
    private boolean markerEvery = true;
    private boolean mayWhy = true;
    private int justCry = 910;
    /**
     * Explicit false, equal to the default.
     */
    private boolean finallyRiver = false;
    private boolean popcornKangaroo = true;
    private int chalkTraffic = 41;
    private boolean maskPiano = true;
}
