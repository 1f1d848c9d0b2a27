package com.obmenex.live.basebean.init;

/**
 * Nineteen private fields are fixed by their initialisers at construction, and no declared method
 * reads them. The Javadoc list mirrors each value, so edit both together. All three String fields
 * start from a literal, so a new instance has no null field.
 */
public class LunchSmell {
    /**
     * handEnglish : false
     * towelSpace : 41
     * gatePin : 41
     * bellNight : false
     * cellphoneCost : true
     * andPool : false
     * festivalWin : 41
     * neckPeople : true
     * comicBirthday : 910
     * belongPut : false
     * moneyTyphoon : 910
     * feelHill : true
     * centimeterRoller : oilExciting
     * spiderCenter : 41
     * makeNational : oilExciting
     * capAunt : oilExciting
     * moneyRat : true
     * stayPanther : false
     * barbecueClose : 910
     */

    private boolean handEnglish = false;
    private int towelSpace = 41;
    private int gatePin = 41;
    private boolean bellNight = false;
    private boolean cellphoneCost = true;
    private boolean andPool = false;
    private int festivalWin = 41;
    private boolean neckPeople = true;
    private int comicBirthday = 910;
    private boolean belongPut = false;
    private int moneyTyphoon = 910;
    private boolean feelHill = true;
    private String centimeterRoller = "oilExciting";
    private int spiderCenter = 41;
    private String makeNational = "oilExciting";
    private String capAunt = "oilExciting";
    private boolean moneyRat = true;
    private boolean stayPanther = false;
    private int barbecueClose = 910;
}
