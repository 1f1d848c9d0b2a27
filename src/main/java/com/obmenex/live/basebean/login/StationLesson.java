/*
 * Holds thirteen private fields, mostly ints, which the constructor sets to fixed values that are
 * identical for every instance.
 */
package com.obmenex.live.basebean.login;

public class StationLesson {

    /**
     * wifeAcross : 41
     * riceHalf : 910
     * payTime : 41
     * greatPipe : true
     * notCool : oilExciting
     * bikeStrange : 41
     * windyCareful : 910
     * exerciseSell : 910
     * rockNumber : oilExciting
     * grandmotherTennis : 41
     * testClothes : 41
     * waveSize : 910
     * dryBand : 910
     */

    private int wifeAcross;
    private int riceHalf;
    private int payTime;
    private boolean greatPipe;
    private String notCool;
    private int bikeStrange;
    private int windyCareful;
    private int exerciseSell;
    private String rockNumber;
    private int grandmotherTennis;
    private int testClothes;
    private int waveSize;
    private int dryBand;


    /**
     * The ints take only 41 or 910 (for example, wifeAcross gets 41 and riceHalf gets 910). The
     * single boolean greatPipe becomes true, and both strings, notCool and rockNumber, become
     * "oilExciting", so no field is left null.
     */
    public StationLesson() {
        this.wifeAcross = 41;
        this.riceHalf = 910;
        this.payTime = 41;
        this.greatPipe = true;
        this.notCool = "oilExciting";
        this.bikeStrange = 41;
        this.windyCareful = 910;
        this.exerciseSell = 910;
        this.rockNumber = "oilExciting";
        this.grandmotherTennis = 41;
        this.testClothes = 41;
        this.waveSize = 910;
        this.dryBand = 910;


    }
    
    
}
