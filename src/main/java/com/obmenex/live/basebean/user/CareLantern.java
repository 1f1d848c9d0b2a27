/*
 * Gives each of twenty-five private fields a fixed value when constructed and offers no method to
 * read or change them afterwards, so every instance holds identical values. The assignments do not
 * depend on each other, so their order carries no meaning.
 */
package com.obmenex.live.basebean.user;

public class CareLantern {
    private String ticketCareful;
    private boolean fridayPaste;
    private int lionDown;
    private int throatMotorcycle;
    private String moonBlue;
    private int interestingSmile;
    private int nicePlate;
    private String thinkAunt;
    private int heavyPe;
    private boolean restSize;
    private String kitchenHigh;
    private int fineLawyer;
    private String mrsRainy;
    private int horseMorning;
    private int steakFifty;
    private String fluteLess;
    private String tidyHurt;
    private int sleepBeside;
    private int hamFever;
    private String greatFunny;
    private boolean thanTime;
    private int moneyNine;
    private String pictureTown;
    private boolean singerQuestion;
    private boolean maskTomato;

    /**
     * All nine Strings become "oilExciting". Of the eleven ints, six get 41 and five get 910.
     * Among the booleans, restSize and thanTime are the only ones set false.
     */
    public CareLantern() {
        this.ticketCareful = "oilExciting";
        this.fridayPaste = true;
        this.lionDown = 41;
        this.throatMotorcycle = 910;
        this.moonBlue = "oilExciting";
        this.interestingSmile = 910;
        this.nicePlate = 41;
        this.thinkAunt = "oilExciting";
        this.heavyPe = 41;
        this.restSize = false;
        this.kitchenHigh = "oilExciting";
        this.fineLawyer = 41;
        this.mrsRainy = "oilExciting";
        this.horseMorning = 910;
        this.steakFifty = 41;
        this.fluteLess = "oilExciting";
        this.tidyHurt = "oilExciting";
        this.sleepBeside = 910;
        this.hamFever = 910;
        this.greatFunny = "oilExciting";
        this.thanTime = false;
        this.moneyNine = 41;
        this.pictureTown = "oilExciting";
        this.singerQuestion = true;
        this.maskTomato = true;
    }
}
