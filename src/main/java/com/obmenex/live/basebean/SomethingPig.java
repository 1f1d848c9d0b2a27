/*
 * Declares private int, boolean and String fields, each given a fixed initial value where it is
 * declared. The class has no constructors, methods or Gson annotations of its own. Every new
 * instance therefore starts with these same values, and the class exposes no accessor for any of
 * them.
 */
package com.obmenex.live.basebean;

public class SomethingPig {

    private int shortsDoll = 41;

    private boolean afterWe = false;

    private String gamePlan = "oilExciting";

    private int balconyAsk = 910;

    private boolean fineCall = false;

    private int fixAround = 910;

    private boolean prizeCard = false;

    private boolean laughStart = true;

    private int ponyVideo = 41;

    private String footBurn = "oilExciting";

    private int longOn = 41;

    private int lynxCloudy = 41;

    private boolean willGuy = true;

    private String planetSnake = "oilExciting";

    private String bikeStrong = "oilExciting";

    private String toAlways = "oilExciting";

    private int shareBike = 41;

    private String everPull = "oilExciting";

    private String hereFarmer = "oilExciting";

    private int flowerGoat = 41;

    private boolean fourteenScreen = true;

    private String glassesHair = "oilExciting";

    private int failSalt = 41;

    private boolean groundStudy = true;

    private String riceMad = "oilExciting";

    private boolean sisterMile = false;

    private int groupPretty = 41;
}
