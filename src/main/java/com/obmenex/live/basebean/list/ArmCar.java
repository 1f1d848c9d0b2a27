/*
 * Stores private int, String and boolean fields whose values come only from their initializers.
 * Nothing in the class reads or writes them afterwards, so a fresh instance always looks the same.
 */
package com.obmenex.live.basebean.list;

public class ArmCar {
    /**
     * Every int field starts at 41 or 910, and every String field starts at the same literal.
     */
    private int babyPeople = 41;
    private boolean answerBall = false;
    private String orangeFamous = "oilExciting";
    private boolean tellForget = true;
    private int pastLater = 910;
    private String giftOf = "oilExciting";
    private boolean toeScooter = true;
    private int mustangWell = 41;
    private String almostCry = "oilExciting";
    private String findWoman = "oilExciting";
    private boolean thinWoman = false;
    private String buildRain = "oilExciting";
    private int listScreen = 910;
    private int pencilWaiter = 910;
    private boolean hiBreakfast = true;
    private boolean niceAny = false;
    private String sandwichWeekend = "oilExciting";
    private int eightSandwich = 910;
    private String eachChinese = "oilExciting";
    private String hitTake = "oilExciting";
    private boolean lemonEvery = true;
    private int arrivePolice = 910;
}
