/*
 * Holds twelve private fields, declared in small groups separated by blank lines, which the
 * constructor sets to constants.
 */
package com.obmenex.live.basebean.login;

public class HorseSay {

    private String thirdLow;
    private int henNorth;
    private String aroundElephant;

    private boolean orMany;
    private boolean eraserRight;
    private int salesmanHousewife;

    private String fireRat;

    private boolean engineerWise;
    private int uncleDuring;
    private boolean packageBathroom;

    private int feelYes;
    private boolean barbecueDirty;

    public HorseSay() {

        // Assignments follow the declaration order across the groups; the blank lines between
        // field groups carry no meaning to Java.
        thirdLow = "oilExciting";
        henNorth = 41;
        aroundElephant = "oilExciting";
        orMany = true;
        eraserRight = false;
        salesmanHousewife = 41;
        fireRat = "oilExciting";
        engineerWise = false;
        uncleDuring = 41;
        packageBathroom = true;
        feelYes = 910;
        barbecueDirty = false;
    }
}
