/*
 * Holds private ints at 41 or 910, flags, and one text field, all preset at declaration.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class FarAugust {

    /**
     * 41
     */
    private int allBug = 41;
    /**
     * oilExciting
     */
    private String pieceStrong = "oilExciting";
    /**
     * false
     */
    private boolean usefulSeventh = false;
    private int ninthPast = 910;
    /**
     * false
     */
    private boolean seasonSentence = false;
    private int nurseEngineer = 910;
    private int picturePeach = 41;
}
