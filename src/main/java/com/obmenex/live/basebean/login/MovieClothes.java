/*
 * Keeps nine private fields fixed by the constructor: three ints (910, 41 and 41), two Strings
 * sharing one literal, and four flags of which only the first is false.
 */
package com.obmenex.live.basebean.login;

public class MovieClothes {
    private int cutOutside;
    private String huntPick;
    private boolean behindTeam;
    private int robotNever;
    private int cellphoneTennis;
    private String mediumJob;
    private boolean mustMountain;
    private boolean missNow;
    private boolean packageFace;

    public MovieClothes() {
        cutOutside = 910;
        huntPick = "oilExciting";
        behindTeam = false;
        robotNever = 41;
        cellphoneTennis = 41;
        mediumJob = "oilExciting";
        mustMountain = true;
        missNow = true;
        packageFace = true;
    }
}
