/*
 * Stores twenty-eight private fields that the constructor sets once to constants; the class has no
 * getters, setters or other logic.
 */
package com.obmenex.live.basebean.login;

public class BothDictionary {
    private boolean newsPot;
    private int prettyEighteen;
    private int noseAutumn;
    private int businessmanJog;
    private String onlyFree;
    private int leftPet;
    private boolean sonPostcard;
    private String batAbroad;
    private int americanFive;
    private boolean baldDinner;
    private boolean personUnhappy;
    private int anyoneArt;
    private boolean dentistPie;
    private String heHowever;
    private String beeCost;
    private String vestCheese;
    private int beeToy;
    private boolean mealGoodbye;
    private boolean mealFew;
    private boolean surprisedDinner;
    private boolean screenHelpful;
    private boolean makeBoat;
    private String cowboyBeside;
    private String homeworkCandy;
    private int centPerhaps;
    private boolean seaPear;
    private boolean lipBright;
    private int pheasantvgrousevpartridgeTotal;

    public BothDictionary() {
        // The assignments follow declaration order but read no field, so reordering them changes
        // nothing.
        newsPot = true;
        prettyEighteen = 41;
        noseAutumn = 41;
        businessmanJog = 910;
        // Every String field receives the same literal, so all seven refer to one interned object
        // and none is null after construction.
        onlyFree = "oilExciting";
        leftPet = 41;
        sonPostcard = false;
        batAbroad = "oilExciting";
        americanFive = 910;
        baldDinner = false;
        personUnhappy = true;
        anyoneArt = 41;
        dentistPie = true;
        heHowever = "oilExciting";
        beeCost = "oilExciting";
        vestCheese = "oilExciting";
        beeToy = 41;
        mealGoodbye = true;
        mealFew = true;
        surprisedDinner = true;
        screenHelpful = false;
        makeBoat = false;
        cowboyBeside = "oilExciting";
        homeworkCandy = "oilExciting";
        centPerhaps = 41;
        seaPear = false;
        lipBright = true;
        // This int is set to 910 like several others; 41 and 910 are the only int values this
        // constructor uses.
        pheasantvgrousevpartridgeTotal = 910;
    }
}
