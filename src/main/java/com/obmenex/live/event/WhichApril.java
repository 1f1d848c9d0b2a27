/*
 * Keep-annotated class holding twenty-six private fields preset to fixed strings, ints and
 * booleans, with no accessors, constructor arguments or methods. Every field is private and
 * nothing in the class reads or writes it, so the values can only be reached reflectively. The
 * @Keep annotation stops shrinking tools from removing or renaming the class.
 */
package com.obmenex.live.event;

import androidx.annotation.Keep;

@Keep
public class WhichApril {
    
    private String throwNew = "oilExciting";
    private int centBelt = 910;
    private String careHave = "oilExciting";
    private int officeLess = 910;
    private int llamaDead = 41;
    private boolean niceTreat = true;
    private boolean nothingBreakfast = false;
    private int bookstoreSport = 910;
    private int chalkSail = 41;
    private boolean chickensPray = true;
    private boolean practiceTonight = true;
    private String museumThick = "oilExciting";
    private String cuteNumber = "oilExciting";
    private boolean marriedBlow = false;
    private int inEarly = 910;
    private int pieKnife = 41;
    private boolean gladAway = true;
    private boolean gateSmile = false;
    private boolean candyMake = true;
    private boolean skateShop = false;
    private boolean bedGift = false;
    private boolean cowboyBack = false;
    private String countryLettuce = "oilExciting";
    private boolean officerGilt = false;
    private boolean giftHang = false;
    private boolean supermarketPound = false;

}
