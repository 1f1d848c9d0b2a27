/*
 * Keeps private boolean, String and int fields preset by initializers. No methods are declared, so
 * each instance keeps these starting values unless reflection changes them.
 */
package com.obmenex.live.basebean.list;

public class AmericaRope {
    private boolean twentiethDie = true;
    /**
     * Every String field here starts from the same literal.
     */
    private String fixOutside = "oilExciting";
    private int voiceRow = 41;
    private boolean listenMallard = false;
    private boolean freshAugust = true;
    private int ticketBarbecue = 41;
    private boolean theaterJuice = false;
    private int bakeryTomato = 41;
    private String whichSocks = "oilExciting";
    private int lineTape = 910;
    private boolean forFunny = true;
    private boolean houseThree = false;
    private String headacheActress = "oilExciting";
    private String tableFree = "oilExciting";
    private int meatThough = 910;
    private int truckTurn = 910;
    private int pushAlready = 910;
}
