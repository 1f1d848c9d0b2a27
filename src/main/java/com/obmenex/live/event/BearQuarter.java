/*
 * Bundles twenty-three private fields of int, String and boolean type, each given a literal
 * starting value. No constructor or method is declared, so the implicit constructor leaves every
 * field at that value and nothing in the class alters it later.
 */
package com.obmenex.live.event;

public class BearQuarter {

    private int spaghettiMarker = 41;
    private int bodyNew = 41;
    private int countBring = 910;
    private boolean sadOctober = true;
    private String farmHeadache = "oilExciting";
    private boolean courseTenth = true;
    private String mediumTreat = "oilExciting";
    private boolean mondaySaturday = true;
    private int veryBoar = 41;
    private boolean overLearn = false;
    private boolean sweaterGet = true;
    private String fewOther = "oilExciting";
    private int toothAnother = 910;
    private int shareDown = 910;
    private int dangerousMilk = 41;
    private String stomachShop = "oilExciting";
    private boolean rollHungry = true;
    private int stopStamp = 910;
    private boolean beltWeekend = false;
    private String hopeMoment = "oilExciting";
    private String cleanThey = "oilExciting";
    private String tomatoTrip = "oilExciting";
    private boolean personLong = true;

}
