package com.obmenex.live.basebean.init;

/**
 * These private fields are set only by their initialisers, and no method reads them. The Javadoc
 * list above repeats every default and must change with it. Unlike InitModel, this class is not
 * Serializable.
 */
public class IslandThick {
    /**
     * restaurantEleven : 910
     * farYear : true
     * mostFive : oilExciting
     * frySend : oilExciting
     * octoberPoor : false
     * waitList : oilExciting
     * kangarooExercise : true
     * museumBottle : 910
     * catOfficer : false
     * hurryOrder : true
     * bakeryFloor : oilExciting
     * peBorrow : false
     * garbageCenter : false
     * bearPark : 41
     * leaderSun : 41
     * dreamJoy : 41
     * bearStation : 41
     * hideEnvelope : 41
     */

    private int restaurantEleven = 910;
    private boolean farYear = true;
    private String mostFive = "oilExciting";
    private String frySend = "oilExciting";
    private boolean octoberPoor = false;
    private String waitList = "oilExciting";
    private boolean kangarooExercise = true;
    private int museumBottle = 910;
    private boolean catOfficer = false;
    private boolean hurryOrder = true;
    private String bakeryFloor = "oilExciting";
    private boolean peBorrow = false;
    private boolean garbageCenter = false;
    private int bearPark = 41;
    private int leaderSun = 41;
    private int dreamJoy = 41;
    private int bearStation = 41;
    private int hideEnvelope = 41;
}
