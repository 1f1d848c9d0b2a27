/*
 * Declares private boolean, int and String fields with fixed initial values. With no constructors
 * or methods, every instance just holds these values.
 */
package com.obmenex.live.basebean;

public class YummyWoman {

    private boolean earOn = true;

    private int downCellphone = 910;

    private boolean behindDinner = false;

    private boolean llamaDate = true;

    private String quietBlanket = "oilExciting";

    private boolean theaterHungry = false;

    private boolean hardCare = false;

    private String radioClean = "oilExciting";

    private boolean easyTail = true;

    private boolean brownSpoon = false;
}
