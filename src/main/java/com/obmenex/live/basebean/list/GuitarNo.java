package com.obmenex.live.basebean.list;

/**
 * Bundles private boolean, int and String fields that take their values from initializers alone.
 * No method reads or writes them, so they stay at these starting values unless reflection changes
 * them.
 */
public class GuitarNo {
    private boolean cleanWatermelon = true;
    /**
     * Every int field starts at 41 or 910.
     */
    private int healthEveryone = 910;
    private int winterEighty = 41;
    private String skyPicture = "oilExciting";
    private int morningNoon = 41;
    private int gymRest = 41;
    private String maybeFresh = "oilExciting";
    private boolean koalaOk = true;
    private boolean taxiBread = true;
    private int sidewalkMat = 910;
    private boolean dearMeeting = false;
    private int placeMuch = 910;
    private boolean dozenIf = true;
    private int singFeed = 41;
    private boolean dryRose = false;
    private boolean snowThank = true;
    private boolean snackIdea = false;
    private boolean knifePurple = true;
    private int heBottle = 41;
    private boolean jumpSize = true;
    private String becomeLead = "oilExciting";
    private String downPark = "oilExciting";
    private String brotherLast = "oilExciting";
}
