/*
 * Carries twenty-three private int, String and boolean fields that take fixed initial values when
 * an instance is created; the class declares no methods, so nothing inside it changes them after
 * construction.
 */
package com.obmenex.live.event;

/**
 * With no setter present, any change to a starting value has to be made in that field's
 * initializer here.
 */
public class AnimalPublic {

    private int nineteenPack = 910;
    private int helloLie = 910;
    private String hotdogMeeting = "oilExciting";
    private boolean toothLeader = true;
    private int chairLearn = 910;
    private int momentPencil = 910;
    private int bookArm = 41;
    private int campAlways = 41;
    private boolean bathroomSacred = false;
    private boolean benchEighteen = true;
    private int justChicken = 41;
    private String badMusic = "oilExciting";
    private String boilWash = "oilExciting";
    private int blackPrepare = 41;
    private int groundCircle = 41;
    private boolean stupidSeat = false;
    private int combFlute = 41;
    private int orSixth = 41;
    private boolean decemberPiglet = false;
    private boolean modernYard = false;
    private int tenthAngry = 910;
    private int thursdayGoose = 910;
    private boolean namePony = false;

}
