package com.obmenex.live.basebean.init;

/**
 * Nineteen private fields set only by initialisers, with no accessors. The Javadoc list mirrors
 * each value and must change with it.
 */
public class SirEvery {
    /**
     * partyJuly : oilExciting
     * songStill : 910
     * momentLlama : false
     * popcornBusinessman : oilExciting
     * lipLaugh : true
     * postcardLose : 910
     * teaCommon : oilExciting
     * machineThink : 910
     * ableThey : 41
     * kissHalloween : oilExciting
     * keyParty : 41
     * soHoney : 910
     * sofaCloudy : 41
     * fanDangerous : 41
     * worryFlower : 910
     * tieMuch : false
     * teacherFavorite : true
     * postofficeRoad : true
     * crySir : false
     */

    private String partyJuly = "oilExciting";
    private int songStill = 910;
    private boolean momentLlama = false;
    private String popcornBusinessman = "oilExciting";
    private boolean lipLaugh = true;
    private int postcardLose = 910;
    private String teaCommon = "oilExciting";
    private int machineThink = 910;
    private int ableThey = 41;
    private String kissHalloween = "oilExciting";
    private int keyParty = 41;
    private int soHoney = 910;
    private int sofaCloudy = 41;
    private int fanDangerous = 41;
    private int worryFlower = 910;
    private boolean tieMuch = false;
    private boolean teacherFavorite = true;
    private boolean postofficeRoad = true;
    private boolean crySir = false;
}
