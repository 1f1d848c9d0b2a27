/*
 * Holds private String, int and boolean fields that are set at construction by their initializers
 * alone. There are no constructors, getters or other methods, so each instance carries identical
 * starting values.
 */
package com.obmenex.live.basebean.rt;

public class SoldierHalf {
    private boolean pleasureBoil = false;
    /**
     * String literals are interned, so this field and brotherCollect refer to the same String
     * object in every instance.
     */
    private String comfortableDuck = "oilExciting";
    private int agreeHave = 910;
    private boolean stomachCoke = true;
    private boolean tubAll = false;
    private int bookstoreWeather = 910;
    private int lakeHeart = 41;
    private int dodgeTaiwan = 41;
    private boolean crazyEleven = false;
    private int picnicAm = 41;
    private boolean lanternEnd = true;
    private boolean oxHang = false;
    private boolean dollarInteresting = true;
    private String brotherCollect = "oilExciting";
    private int willTenth = 910;
    private boolean interestingCase = true;
    private boolean totalBirthday = false;
    private int understandMile = 910;
    private int signDrum = 910;
    private int favoriteCorner = 41;
    private boolean singerMallard = true;
    private boolean agreeLynx = false;
    private boolean fireLynx = true;
    private int queenMorning = 41;
}
