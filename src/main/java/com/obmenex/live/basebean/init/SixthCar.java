package com.obmenex.live.basebean.init;

/**
 * Thirteen private defaults with no accessors; the Javadoc list must track every initialiser.
 */
public class SixthCar {
    /**
     * sofaNobody : 41
     * dotVest : 41
     * beRefrigerator : 41
     * eitherFruit : false
     * dishFail : 910
     * fryShop : 41
     * trafficMistake : false
     * rainbowSmoke : oilExciting
     * coatTwelfth : 910
     * pocketThank : true
     * carefulNeck : 41
     * sisterEighty : oilExciting
     * seventeenthBox : 910
     */

    private int sofaNobody = 41;
    private int dotVest = 41;
    private int beRefrigerator = 41;
    private boolean eitherFruit = false;
    private int dishFail = 910;
    private int fryShop = 41;
    private boolean trafficMistake = false;
    /**
     * Both String fields start from literals and are never null after construction.
     */
    private String rainbowSmoke = "oilExciting";
    private int coatTwelfth = 910;
    private boolean pocketThank = true;
    private int carefulNeck = 41;
    private String sisterEighty = "oilExciting";
    private int seventeenthBox = 910;
}
