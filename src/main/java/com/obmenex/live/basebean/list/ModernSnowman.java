package com.obmenex.live.basebean.list;

/**
 * Stores private int, String and boolean fields preset by initializers. With no accessors, every
 * instance keeps these values unless changed by reflection.
 */
public class ModernSnowman {
    /**
     * Every int field starts at 41 or 910.
     */
    private int comeLight = 910;
    private int picnicAny = 910;
    private String wildcatGlad = "oilExciting";
    private int oilFork = 41;
    private int agreeHit = 41;
    private int onlyRefrigerator = 41;
    private String bearChild = "oilExciting";
    private boolean gameKey = true;
    private boolean hairLook = true;
    private boolean belowI = false;
    private int surfLivingroom = 41;
    private boolean bunGuanaco = true;
    private int giltBall = 910;
    private int afraidShape = 41;
    private String proudPicture = "oilExciting";
    private int badFlute = 910;
}
