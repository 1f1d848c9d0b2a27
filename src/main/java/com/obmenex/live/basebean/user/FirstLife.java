/*
 * Holds eight private fields fixed at construction with no accessors: the three Strings become
 * "oilExciting", all four ints get 41, and neverGrow is set to false, the same as the Java
 * default.
 */
package com.obmenex.live.basebean.user;

public class FirstLife {
    private int worryExcellent;
    private String meanAt;
    private String manyClose;
    private int pictureEverything;
    private String magicCoat;
    private boolean neverGrow;
    private int twelfthTidy;
    private int sometimesSaturday;

    public FirstLife() {
        this.worryExcellent = 41;
        this.meanAt = "oilExciting";
        this.manyClose = "oilExciting";
        this.pictureEverything = 41;
        this.magicCoat = "oilExciting";
        this.neverGrow = false;
        this.twelfthTidy = 41;
        this.sometimesSaturday = 41;
    }
}
