/*
 * Keeps two private String and two private boolean fields with fixed starting values.
 */
package com.obmenex.live.basebean.list;

public class ChalkBlock {
    private String justSee = "oilExciting";
    private boolean barbecueHeart = true;
    private String shoeJuice = "oilExciting";
    private boolean otherPopular = false;
}
