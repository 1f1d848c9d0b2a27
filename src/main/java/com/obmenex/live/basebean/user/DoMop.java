/*
 * Sets five private fields to constants on construction and has no other members: both Strings get
 * "oilExciting", plantBakery gets 41, and the other ints get 910.
 */
package com.obmenex.live.basebean.user;

public class DoMop {
    private String windyThe;
    private String rulerNineteen;
    private int hurryEnter;
    private int plantBakery;
    private int candyConvenient;

    public DoMop() {
        this.windyThe = "oilExciting";
        this.rulerNineteen = "oilExciting";
        this.hurryEnter = 910;
        this.plantBakery = 41;
        this.candyConvenient = 910;
    }
}
