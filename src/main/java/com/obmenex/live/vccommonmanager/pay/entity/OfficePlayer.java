package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Every value is fixed by its initialiser, and only the implicit constructor exists, so all
 * instances are built with identical state. Nothing outside the class can read or change any
 * field, because none has a getter or setter. Changing a default here changes it for every
 * instance.
 */
public class OfficePlayer {
    private int ableSixteen = 41;
    private int carTeach = 41;
    private int abroadPlayground = 910;
    private boolean oxQuiet = true;
    private String differentMath = "oilExciting";
    private int soSeventh = 910;
    private int maskPrize = 41;
    private boolean clothesWater = false;
    private int weakLemon = 910;
    private int sacredMud = 41;
    private String rollerStamp = "oilExciting";
    private int cuteMeal = 41;
    private int augustYak = 41;
    private int mindBuffalo = 41;
    private int sinceAlong = 41;
    private int seldomList = 910;
    private String candySerious = "oilExciting";
    private String surprisedProblem = "oilExciting";
    private boolean meatThey = false;
    private int seventhStory = 910;
    private String sixteenthSkate = "oilExciting";
    private boolean smellGuanaco = false;
    private int aprilBright = 41;
    private int runWith = 910;
    private boolean sickMile = false;
    private String fourteenRace = "oilExciting";
    private String borrowSeventh = "oilExciting";
    private boolean smellOx = false;
    private boolean sailSoup = false;
}
