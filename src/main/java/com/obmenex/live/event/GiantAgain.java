/*
 * Sixteen private fields, each initialized to a literal boolean, int or String, make up this
 * class. Having no methods, it exposes none of them, and each instance keeps its initial values.
 */
package com.obmenex.live.event;

public class GiantAgain {

    private boolean heiferHard = true;
    private boolean chocolateTotal = true;
    private int flowerStore = 41;
    private boolean gateMud = true;
    private int tableBoy = 910;
    private boolean nineteenWay = false;
    private String songEngineer = "oilExciting";
    private boolean newCheck = true;
    private String anySale = "oilExciting";
    private boolean slidePerson = false;
    private int littleWinter = 41;
    private boolean whoGiant = true;
    private String meetingKing = "oilExciting";
    private boolean rockDrawer = false;
    private boolean importantVacation = false;
    private int radioTooth = 41;

}
