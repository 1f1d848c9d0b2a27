package com.obmenex.live.basebean.list;

/**
 * Holds one boolean and six int fields, each starting at 41 or 910.
 */
public class NinetyHotdog {
    private boolean belowHam = true;
    private int centShy = 910;
    private int againEngineer = 41;
    private int whenGrade = 910;
    private int mailStrong = 910;
    private int duckFill = 41;
    private int belowCamera = 910;
}
