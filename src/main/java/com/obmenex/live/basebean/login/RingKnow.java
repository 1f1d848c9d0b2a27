/*
 * Bundles twenty-four private fields (ints, booleans and strings), which the no-argument
 * constructor sets to fixed values. The class has no other code that reads or changes them, so
 * every instance holds the same state.
 */
package com.obmenex.live.basebean.login;

public class RingKnow {

    
    /**
     * headBeside : 910
     * lessWriter : oilExciting
     * comeLong : 41
     * shareFamous : true
     * batWhich : false
     * faceYesterday : true
     * parkHope : 910
     * orMany : 41
     * playSmoke : true
     * problemDodge : true
     * uncleFourteenth : 910
     * nationalIf : 910
     * gymPoor : false
     * stampSport : false
     * clearGet : true
     * easterSore : false
     * needHeart : true
     * mudEleven : false
     * railroadPaper : oilExciting
     * outsideSun : oilExciting
     * rockMind : oilExciting
     * fourthFourteen : 41
     * lessonCost : false
     * clockJune : true
     */

    private int headBeside;
    /**
     * The block comment above lists each field with the value the constructor assigns, in the same
     * order as these declarations.
     */
    private String lessWriter;
    private int comeLong;
    private boolean shareFamous;
    private boolean batWhich;
    private boolean faceYesterday;
    private int parkHope;
    private int orMany;
    private boolean playSmoke;
    private boolean problemDodge;
    private int uncleFourteenth;
    private int nationalIf;
    private boolean gymPoor;
    private boolean stampSport;
    private boolean clearGet;
    private boolean easterSore;
    private boolean needHeart;
    private boolean mudEleven;
    private String railroadPaper;
    private String outsideSun;
    private String rockMind;
    private int fourthFourteen;
    private boolean lessonCost;
    private boolean clockJune;


    /**
     * Java would otherwise start the ints at 0, the booleans at false and the strings at null.
     * Here the ints get 910 or 41, the booleans get the listed flags and the strings get
     * "oilExciting", so for example headBeside reads 910 and batWhich stays false.
     */
    public RingKnow() {
        this.headBeside = 910;
        this.lessWriter = "oilExciting";
        this.comeLong = 41;
        this.shareFamous = true;
        this.batWhich = false;
        this.faceYesterday = true;
        this.parkHope = 910;
        this.orMany = 41;
        this.playSmoke = true;
        this.problemDodge = true;
        this.uncleFourteenth = 910;
        this.nationalIf = 910;
        this.gymPoor = false;
        this.stampSport = false;
        this.clearGet = true;
        this.easterSore = false;
        this.needHeart = true;
        this.mudEleven = false;
        this.railroadPaper = "oilExciting";
        this.outsideSun = "oilExciting";
        this.rockMind = "oilExciting";
        this.fourthFourteen = 41;
        this.lessonCost = false;
        this.clockJune = true;


    }
    
    
}
