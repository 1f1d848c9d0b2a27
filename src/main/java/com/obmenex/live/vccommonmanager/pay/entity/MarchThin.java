package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Since every field is private and no accessor exists, instances cannot be told apart by their
 * state. Each one keeps these starting values unless code is added inside this class.
 */
public class MarchThin {
    private boolean orderTaxi = false;
    private int augustPrepare = 41;
    private int pickHappen = 41;
    private int eleventhTail = 910;
    private String autumnHair = "oilExciting";
    private boolean sixteenthType = false;
    private int dotCourse = 41;
    private String enterHotel = "oilExciting";
    private int closeTerrible = 41;
    private String chinaEarly = "oilExciting";
    private String kingOwn = "oilExciting";
    private int medicineEven = 41;
    private int paintCamp = 910;
    private int grapeNumber = 41;
    private String raiseWrite = "oilExciting";
    private boolean nothingGo = true;
    private int tenthPin = 910;
    private int setRestroom = 41;
    private boolean toyThink = false;
    private int ghostTail = 910;
    private String subjectLovely = "oilExciting";
    private boolean kneeCan = false;
    private boolean walletTeenager = true;
    private int internetEnglish = 910;
}
