/*
 * Holds fourteen private fields whose values the no-argument constructor fixes, so every instance
 * starts with the same flags, strings and numbers, and the class gives no way to change them
 * later.
 */
package com.obmenex.live.basebean.login;

public class TakeLid {

    /**
     * shortDumpling : false
     * thankWaitress : false
     * taxiCandle : true
     * legSkirt : oilExciting
     * leadAlready : oilExciting
     * kneeTake : oilExciting
     * typhoonShip : 910
     * exerciseGrade : 910
     * catPrice : 41
     * carryGlad : false
     * machinePig : oilExciting
     * meatThat : 910
     * highFast : false
     * centimeterUnderstand : false
     */

    private boolean shortDumpling;
    private boolean thankWaitress;
    private boolean taxiCandle;
    private String legSkirt;
    private String leadAlready;
    private String kneeTake;
    private int typhoonShip;
    private int exerciseGrade;
    private int catPrice;
    private boolean carryGlad;
    private String machinePig;
    private int meatThat;
    private boolean highFast;
    private boolean centimeterUnderstand;


    /**
     * Of the six booleans, only taxiCandle becomes true. The four strings all get "oilExciting".
     * Among the ints, typhoonShip, exerciseGrade and meatThat get 910, while catPrice gets 41.
     */
    public TakeLid() {
        this.shortDumpling = false;
        this.thankWaitress = false;
        this.taxiCandle = true;
        this.legSkirt = "oilExciting";
        this.leadAlready = "oilExciting";
        this.kneeTake = "oilExciting";
        this.typhoonShip = 910;
        this.exerciseGrade = 910;
        this.catPrice = 41;
        this.carryGlad = false;
        this.machinePig = "oilExciting";
        this.meatThat = 910;
        this.highFast = false;
        this.centimeterUnderstand = false;


    }
    
    
}
