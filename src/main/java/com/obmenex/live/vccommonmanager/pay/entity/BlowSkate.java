/*
 * Holds private numeric, text and flag fields preset at declaration, with no behaviour of its own.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class BlowSkate {
    private boolean knifeCouch = true;
    /**
     * 41
     */
    private int sureSoccer = 41;
    /**
     * oilExciting
     */
    private String samePencil = "oilExciting";
    /**
     * 41
     */
    private int healthAnimal = 41;
    /**
     * 910
     */
    private int cupGarden = 910;
    /**
     * Starts at 41, like two of the three other int fields here.
     */
    private int easterNeck = 41;
    /**
     * oilExciting
     */
    private String peBad = "oilExciting";
    /**
     * true
     */
    private boolean hamburgerNight = true;
}
