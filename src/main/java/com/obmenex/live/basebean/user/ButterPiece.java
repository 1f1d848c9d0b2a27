/*
 * Holds seventeen private fields set once in the constructor. The class exposes no getters or
 * setters, so the constant values below are the whole observable state of an instance.
 */
package com.obmenex.live.basebean.user;

public class ButterPiece {
    private boolean ideaPizza;
    private String sizeRiver;
    private String bornSale;
    private int darkNurse;
    private boolean gladPass;
    private String policeMat;
    private int salesmanThere;
    private boolean vestPiano;
    private int winDuck;
    private boolean dryFriday;
    private int motherPaint;
    private boolean fifteenthBookstore;
    private boolean chocolateCourse;
    private boolean prayDirty;
    private int cokeSheep;
    private int fortyIce;
    private String nearLeast;

    /**
     * Only cokeSheep among the ints starts at 41; the other ints get 910, and the four Strings all
     * get "oilExciting". None of these assignments depends on another, so reordering them changes
     * nothing.
     */
    public ButterPiece() {
        this.ideaPizza = true;
        this.sizeRiver = "oilExciting";
        this.bornSale = "oilExciting";
        this.darkNurse = 910;
        this.gladPass = false;
        this.policeMat = "oilExciting";
        this.salesmanThere = 910;
        this.vestPiano = false;
        this.winDuck = 910;
        this.dryFriday = true;
        this.motherPaint = 910;
        this.fifteenthBookstore = true;
        this.chocolateCourse = false;
        this.prayDirty = true;
        this.cokeSheep = 41;
        this.fortyIce = 910;
        this.nearLeast = "oilExciting";
    }
}
