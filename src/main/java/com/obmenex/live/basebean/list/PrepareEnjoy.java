package com.obmenex.live.basebean.list;

/**
 * Groups private String, int and boolean fields set by initializers, with no methods to reach
 * them.
 */
public class PrepareEnjoy {
    private String ableFarm = "oilExciting";
    /**
     * Every int field starts at 41 or 910, and every String field starts at the same literal.
     */
    private int combBlow = 41;
    private int antGroup = 41;
    private boolean vegetableTie = false;
    private String cousinAll = "oilExciting";
    private int thisJeans = 910;
    private boolean oilGilt = false;
    private String meatGarden = "oilExciting";
    private int fixZebra = 910;
    private boolean surprisedReally = false;
    private boolean answerFeel = true;
    private boolean grandfatherBite = false;
    private int feedSalad = 41;
    private int earClass = 41;
    private boolean haveMay = false;
    private boolean downWalk = true;
}
