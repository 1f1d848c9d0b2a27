/*
 * Four private fields set inline, with no methods touching them.
 */
package com.obmenex.live.event;

public class MileGrandmother {

    private boolean rockTheater = true;
    private int bikeSpider = 910;
    private String difficultDecide = "oilExciting";
    private boolean heiferStudent = false;

}
