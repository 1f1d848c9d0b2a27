/*
 * Bundles private numeric, boolean and text fields preset at declaration; the implicit constructor
 * gives each new instance the same values.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class BabyNight {
    /**
     * 910
     */
    private int pondWildcat = 910;
    private boolean studyExcited = false;
    /**
     * 41
     */
    private int tapeFish = 41;
    /**
     * 910
     */
    private int spaghettiGreat = 910;

    /**
     * false
     */
    private boolean cuteAutumn = false;
    /**
     * Initializing to false only restates the boolean default.
     */
    private boolean bathBecause = false;
    /**
     * 910
     */
    private int hideDoctor = 910;
    /**
     * 910
     */
    private int happyFox = 910;
    /**
     * oilExciting
     */
    private String houseMaybe = "oilExciting";
}
