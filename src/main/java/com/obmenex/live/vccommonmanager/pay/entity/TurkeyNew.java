/*
 * Holds twenty-nine private fields (eleven ints, eleven booleans and seven Strings), each set by
 * its initializer. The class declares no methods or constructors, so a new instance carries
 * exactly these starting values.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class TurkeyNew {

    /**
     * Each int field starts at 41 or 910, and each String field starts as the same literal, so the
     * String values alone do not tell two fields apart.
     */
    private int handsomeTurkey = 41;
    private int whyBreakfast = 41;
    private int lendPie = 41;
    private int christmasRat = 910;
    private int bananaSit = 41;
    private String fruitBadminton = "oilExciting";
    private int pullCookie = 910;
    private int leastBuffalo = 41;
    private boolean fingerRight = true;
    private String comicRestroom = "oilExciting";
    private boolean noteUmbrella = false;
    private boolean bikeInsect = false;
    private String alpacaAround = "oilExciting";
    private boolean anythingActress = false;
    private boolean grapeGas = true;
    private boolean eastForty = false;
    private String hopeFlower = "oilExciting";
    private int nationalClassmate = 41;
    private int haveWallet = 910;
    private int deskSkirt = 41;
    private boolean bookEgg = false;
    private String evenBlow = "oilExciting";
    private String biteSixteen = "oilExciting";
    private boolean landClassroom = false;
    private boolean badmintonTrash = true;
    private int lanternAunt = 910;
    private boolean orderLibrary = true;
    private boolean yellowBean = true;
    private String sixTaxi = "oilExciting";
}
