/*
 * Five private boolean and String fields with inline values and no methods that read them.
 */
package com.obmenex.live.event;

public class SentenceRide {

    private boolean afterWater = false;
    private boolean woodcockBlue = false;
    private String reallyMove = "oilExciting";
    private boolean factAhead = true;
    private String excitingMonday = "oilExciting";

}
