/*
 * Holds private flags, numbers and text values that start from literals; most of the fields are
 * booleans.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Instances come from the implicit public no-argument constructor, which runs each initializer in
 * the order written.
 */
public class BagVicuna {

    /**
     * 910
     */
    private int understandGhost = 910;
    /**
     * False is already a boolean field's default, so this initializer and the next leave the value
     * as it would be anyway.
     */
    private boolean umbrellaPlease = false;
    private boolean computerBarbecue = false;
    /**
     * true
     */
    private boolean fillMonday = true;
    /**
     * oilExciting
     */
    private String lipBy = "oilExciting";
    /**
     * true
     */
    private boolean trainCup = true;
    /**
     * One of two int fields here that start at 41; the rest start at 910.
     */
    private int autumnDream = 41;
    /**
     * 910
     */
    private int manDark = 910;
    /**
     * false
     */
    private boolean snowyTwentieth = false;
    /**
     * 910
     */
    private int turkeyCourse = 910;
    /**
     * 910
     */
    private int bedroomOnce = 910;
    /**
     * false
     */
    private boolean coatPerson = false;
    /**
     * false
     */
    private boolean digJoy = false;
    /**
     * true
     */
    private boolean oilClose = true;
    /**
     * 910
     */
    private int beanYes = 910;
    /**
     * false
     */
    private boolean driverTwelve = false;
    /**
     * true
     */
    private boolean rideRadio = true;
    /**
     * 41
     */
    private int saySweater = 41;
    /**
     * false
     */
    private boolean interestAny = false;
    private boolean fatGuinea = false;
    /**
     * oilExciting
     */
    private String inviteGrandmother = "oilExciting";
    /**
     * true
     */
    private boolean ropeSpaghetti = true;
}
