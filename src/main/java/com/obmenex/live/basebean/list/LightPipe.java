package com.obmenex.live.basebean.list;

/**
 * Carries private boolean, String and int fields fixed by their initializers. No method is
 * declared to read or change them.
 */
public class LightPipe {
    private boolean pleaseForeigner = true;
    private boolean wonderfulTrip = true;
    private String jobOwn = "oilExciting";
    private boolean costSize = true;
    /**
     * Every int field starts at 41 or 910.
     */
    private int dishBald = 910;
    private String whenAge = "oilExciting";
    private String rocQuestion = "oilExciting";
    private String socksMean = "oilExciting";
    private int simpleHeart = 41;
    private int minuteTurkey = 41;
    private int fluteEight = 41;
    private String excellentStrawberry = "oilExciting";
    private int childShort = 910;
    private int feedAble = 910;
}
