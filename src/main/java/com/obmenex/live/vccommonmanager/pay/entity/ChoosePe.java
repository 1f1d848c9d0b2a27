/*
 * Holds private fields preset from literals, mixing many text fields at "oilExciting" with ints at
 * 41 or 910 and several flags.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Declares no constructor, so the implicit public one runs these initializers in declaration
 * order. No method in the class changes the fields afterwards.
 */
public class ChoosePe {
    /**
     * The only uncommented flag, starting false like the default.
     */
    private boolean kindSpoon = false;
    /**
     * oilExciting
     */
    private String hungryThen = "oilExciting";
    /**
     * oilExciting
     */
    private String knowWind = "oilExciting";
    /**
     * oilExciting
     */
    private String winterWaiter = "oilExciting";
    /**
     * Starts at 41, as does the next uncommented int, whereas the run of ints near the end starts
     * at 910.
     */
    private int farmerRemember = 41;
    /**
     * oilExciting
     */
    private String rollerKoala = "oilExciting";
    private int swingTheater = 41;
    /**
     * oilExciting
     */
    private String publicPage = "oilExciting";
    /**
     * oilExciting
     */
    private String fastKnock = "oilExciting";
    /**
     * 41
     */
    private int getMark = 41;
    /**
     * true
     */
    private boolean squareMan = true;
    /**
     * false
     */
    private boolean quizMouth = false;
    /**
     * 41
     */
    private int courseCentimeter = 41;
    /**
     * true
     */
    private boolean pinkDinner = true;
    /**
     * 910
     */
    private int inviteSeventeen = 910;
    /**
     * true
     */
    private boolean rainyAutumn = true;
    /**
     * 41
     */
    private int floorMaybe = 41;
    /**
     * true
     */
    private boolean boilGazelle = true;
    /**
     * 910
     */
    private int meanWaiter = 910;
    /**
     * 910
     */
    private int butterAt = 910;
    /**
     * 910
     */
    private int camelClass = 910;
    /**
     * 910
     */
    private int riverNurse = 910;
    /**
     * oilExciting
     */
    private String nameDrink = "oilExciting";
    /**
     * oilExciting
     */
    private String happenLip = "oilExciting";
}
