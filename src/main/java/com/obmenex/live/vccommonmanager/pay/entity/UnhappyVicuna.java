/*
 * Holds twenty-seven private fields (thirteen ints, nine Strings and five booleans), each set by
 * its initializer. The class declares no methods or constructors, so each new instance starts with
 * exactly these values.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class UnhappyVicuna {

    /**
     * Each int starts at either 41 or 910, and all nine Strings share one literal, so a field's
     * value alone does not identify it.
     */
    private int batShort = 41;
    private int decideSnowman = 910;
    private int drawerPencil = 41;
    private String leastSport = "oilExciting";
    private String hikeFire = "oilExciting";
    private boolean bankDie = false;
    private String marchMarch = "oilExciting";
    private String hopSeptember = "oilExciting";
    private int windMail = 910;
    private boolean buyDifferent = true;
    private int heartHead = 41;
    private boolean habitSpider = true;
    private int anotherGuanaco = 41;
    private String photoSinger = "oilExciting";
    private String ninthCheap = "oilExciting";
    private int foxPaint = 910;
    private boolean batUnhappy = true;
    private String spellBook = "oilExciting";
    private int cheatJanuary = 910;
    private int waitressHold = 910;
    private String changeFriendly = "oilExciting";
    private int readyBlack = 41;
    private int tidyYes = 910;
    private String shareWind = "oilExciting";
    private boolean coolAm = false;
    private int allInto = 910;
    private int medicineSaturday = 41;
}
