/*
 * Declares private String, int and boolean fields that take their starting values from their
 * initializers alone. The class has no methods or constructor of its own, so a new instance always
 * holds these defaults and nothing in the class changes them.
 */
package com.obmenex.live.basebean.rt;

public class WaiterSeven {
    private String eraserCopy = "oilExciting";
    private String someoneSport = "oilExciting";
    private int zebraRiver = 910;
    private String dreamChopsticks = "oilExciting";
    private int groupProgram = 910;
    private boolean nineteenCool = false;
    private int onceTotal = 910;
    private int treatAlpaca = 41;
    private int littleRest = 41;
    private boolean ofCase = false;
    /**
     * This is set to true explicitly. Dropping the initializer would leave the boolean default of
     * false.
     */
    private boolean mustBreak = true;
    private boolean hikeShoulder = true;
    private boolean thoughYes = false;
    private int liePlate = 910;
    private int interestingPublic = 41;
    private boolean tuesdayStranger = true;
    private int flyFish = 41;
    private boolean turkeyAnyone = true;
    private int holdBedroom = 910;
    private boolean tuesdayLast = true;
    private boolean oftenMost = false;
    private String pigEleventh = "oilExciting";
    private boolean medicinePiece = true;
    private boolean somethingBoil = true;
}
