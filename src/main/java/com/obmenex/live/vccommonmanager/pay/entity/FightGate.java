/*
 * Collects many private fields preset from literals. Text fields at "oilExciting" form the largest
 * group, alongside ints at 41 or 910 and flags.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No constructor or method is declared, so the only code here that sets these fields is the
 * implicit public constructor's run of the initializers.
 */
public class FightGate {
    /**
     * false
     */
    private boolean pipeComic = false;
    /**
     * oilExciting
     */
    private String beltTail = "oilExciting";
    /**
     * Like every String field in this class, it holds a reference to the single interned
     * "oilExciting" object.
     */
    private String muleDinner = "oilExciting";
    private int drawerTry = 41;
    /**
     * false
     */
    private boolean heyInterview = false;
    /**
     * 41
     */
    private int experienceUp = 41;
    /**
     * oilExciting
     */
    private String togetherInside = "oilExciting";
    /**
     * true
     */
    private boolean businessKnife = true;
    /**
     * 910
     */
    private int grayFail = 910;
    /**
     * oilExciting
     */
    private String parkThree = "oilExciting";
    /**
     * 910
     */
    private int letterGhost = 910;
    /**
     * oilExciting
     */
    private String medicineCatch = "oilExciting";
    /**
     * false
     */
    private boolean juniorhighschoolCute = false;
    /**
     * oilExciting
     */
    private String maybeConvenient = "oilExciting";
    /**
     * true
     */
    private boolean shortAbroad = true;
    private int coolDriver = 910;
    /**
     * Starting false matches the boolean default.
     */
    private boolean kiteInside = false;
    /**
     * oilExciting
     */
    private String livingroomWe = "oilExciting";
    /**
     * false
     */
    private boolean saltRest = false;
    /**
     * oilExciting
     */
    private String doDoor = "oilExciting";
    /**
     * This int and the next both start at 910.
     */
    private int circlePork = 910;
    private int chairWorkbook = 910;
    /**
     * 41
     */
    private int politeIce = 41;
    /**
     * true
     */
    private boolean recorderYummy = true;
    /**
     * oilExciting
     */
    private String alpacaAirplane = "oilExciting";
}
