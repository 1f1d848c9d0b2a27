/*
 * Ten private int, boolean and String fields with inline literal values; no method reads or
 * changes them, so each instance keeps its starting state.
 */
package com.obmenex.live.event;

public class UpBat {

    private int friendStop = 910;
    private int exampleGuess = 41;
    private boolean castleWe = true;
    private int comfortableUmbrella = 910;
    private boolean swimPractice = true;
    private String tableLong = "oilExciting";
    private int sofaFish = 41;
    private int listEgg = 910;
    private int tailPlate = 41;
    private int ringDifferent = 910;

}
