package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * With just the implicit constructor, every instance is built with exactly these values. Nothing
 * outside the class can change them.
 */
public class MatterCopy {
    private boolean chopsticksCook = true;
    private String pageGet = "oilExciting";
    private int gazelleAlpaca = 910;
    private int blindApril = 910;
    private boolean vicunaFine = true;
    private boolean msAlready = false;
    private int weekendEighty = 910;
    private String goodEarly = "oilExciting";
    private boolean saladLanguage = false;
    private boolean roadSing = true;
    private boolean medicineHam = true;
    private int cloudyPlay = 41;
    private int hopeGround = 41;
    private String aheadCase = "oilExciting";
    private int fullCross = 910;
    private boolean thankEasy = false;
    private boolean luckyFifteen = false;
    private String foreignerExample = "oilExciting";
}
