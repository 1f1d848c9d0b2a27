/*
 * Holds fourteen private fields (nine ints, four booleans and one String), each set only by its
 * initializer, with no methods declared.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class WildcatSnowy {

    private boolean longSnake = false;
    private boolean teaHere = false;
    /**
     * Each of the nine ints starts at either 41 or 910.
     */
    private int millionTheater = 910;
    private int laughTeam = 41;
    private String theseAm = "oilExciting";
    private boolean highWet = true;
    private boolean shallMean = true;
    private int answerLivingroom = 41;
    private int dozenSpider = 41;
    private int nightHamburger = 910;
    private int sheepFun = 910;
    private int videoHop = 910;
    private int brightAlmost = 910;
    private int momentTeacher = 41;
}
