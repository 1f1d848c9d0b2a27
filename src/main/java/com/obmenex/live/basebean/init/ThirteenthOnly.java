package com.obmenex.live.basebean.init;

/**
 * Six private defaults with no accessors; both Strings start non-null.
 */
public class ThirteenthOnly {
    /**
     * fruitDate : true
     * thirteenHealth : oilExciting
     * sorryGrow : oilExciting
     * butterIf : 41
     * deliciousLarge : false
     * glassBad : true
     */

    private boolean fruitDate = true;
    private String thirteenHealth = "oilExciting";
    private String sorryGrow = "oilExciting";
    private int butterIf = 41;
    private boolean deliciousLarge = false;
    private boolean glassBad = true;
}
