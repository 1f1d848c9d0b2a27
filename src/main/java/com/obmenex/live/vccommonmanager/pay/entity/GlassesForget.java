package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Every instance built through the implicit constructor gets these same values, and only code
 * inside this class could change them.
 */
public class GlassesForget {
    private boolean seedFeel = false;
    private int glueStar = 41;
    private boolean almostExample = true;
    private boolean backSentence = false;
    private String snowyFace = "oilExciting";
    private boolean pipeAppear = true;
    private boolean fightGate = false;
    private String holdCome = "oilExciting";
    private int spaghettiCheap = 41;
    private boolean aboutBaby = true;
    private String tasteThree = "oilExciting";
    private String mouseGreat = "oilExciting";
    private String theseSocks = "oilExciting";
}
