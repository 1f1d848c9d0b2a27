package com.obmenex.live.basebean.list;

/**
 * Keeps a run of private boolean, int and String fields, each given its value by an initializer.
 * The class declares no constructor or method, so these are the values every instance carries.
 */
public class FrenchfriesBarbecue {
    private boolean septemberGround = true;
    /**
     * Every int field starts at 41 or 910.
     */
    private int walkCage = 910;
    private int supermarketTo = 41;
    private boolean clothesHorse = true;
    private int badJump = 41;
    private int monkeyTurkey = 910;
    private boolean inviteCase = true;
    private boolean readyTell = true;
    private boolean huntProud = false;
    private int horseEvery = 910;
    private int turkeySheep = 41;
    private int secondBathroom = 41;
    private int chooseSweater = 41;
    private int markStation = 910;
    private int lonelyYoung = 910;
    private int partyGuy = 41;
    private int knowRhinoceros = 41;
    private int snowmanChurch = 41;
    private String petPink = "oilExciting";
    private int needFlute = 910;
    private boolean holdFourteen = false;
    private String letterGift = "oilExciting";
    private boolean theySlow = true;
}
