/*
 * Holds one String and one int field, both initialized and never changed here.
 */
package com.obmenex.live.basebean.rt;

public class TyphoonHead {
    private String waitUsually = "oilExciting";
    private int bridgeCrazy = 910;
}
