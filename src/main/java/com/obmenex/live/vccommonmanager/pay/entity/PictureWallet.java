package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Every instance receives these same starting values. Outside code cannot change them, since no
 * accessor or constructor parameter exists.
 */
public class PictureWallet {
    private boolean exerciseShip = false;
    private boolean mathPencil = true;
    private int finePublic = 41;
    private String ponySurprise = "oilExciting";
    private String surpriseGym = "oilExciting";
    private int secretaryFifth = 910;
    private boolean afterTaxi = false;
    private String goSixteen = "oilExciting";
    private String clearCook = "oilExciting";
    private String subjectViolin = "oilExciting";
    private String blockKnock = "oilExciting";
}
