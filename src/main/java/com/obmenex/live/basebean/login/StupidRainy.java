/*
 * Holds eighteen private fields of mixed types, which the no-argument constructor gives the same
 * fixed values on every construction; nothing else in the class reads or writes them.
 */
package com.obmenex.live.basebean.login;

public class StupidRainy {

    /**
     * papayaExercise : oilExciting
     * notFriday : oilExciting
     * letterVoice : false
     * turtleSorry : false
     * liveGlasses : true
     * anyoneSchool : oilExciting
     * problemAnt : true
     * tiePiece : false
     * headacheMail : 41
     * sinceJump : oilExciting
     * nationalOx : 41
     * familyTail : true
     * llamaAble : oilExciting
     * thickType : false
     * keyTelephone : 910
     * giltHoliday : false
     * lonelyTurtle : true
     * handSky : 41
     */

    private String papayaExercise;
    /**
     * The five string fields (papayaExercise, notFriday, anyoneSchool, sinceJump and llamaAble)
     * all start as "oilExciting", so none is null after construction.
     */
    private String notFriday;
    private boolean letterVoice;
    private boolean turtleSorry;
    private boolean liveGlasses;
    private String anyoneSchool;
    private boolean problemAnt;
    private boolean tiePiece;
    private int headacheMail;
    private String sinceJump;
    private int nationalOx;
    private boolean familyTail;
    private String llamaAble;
    private boolean thickType;
    private int keyTelephone;
    private boolean giltHoliday;
    private boolean lonelyTurtle;
    private int handSky;


    /**
     * The assignments for letterVoice, turtleSorry, tiePiece, thickType and giltHoliday write
     * false, which a boolean field already holds by default. The ints headacheMail, nationalOx and
     * handSky get 41, and keyTelephone gets 910.
     */
    public StupidRainy() {
        this.papayaExercise = "oilExciting";
        this.notFriday = "oilExciting";
        this.letterVoice = false;
        this.turtleSorry = false;
        this.liveGlasses = true;
        this.anyoneSchool = "oilExciting";
        this.problemAnt = true;
        this.tiePiece = false;
        this.headacheMail = 41;
        this.sinceJump = "oilExciting";
        this.nationalOx = 41;
        this.familyTail = true;
        this.llamaAble = "oilExciting";
        this.thickType = false;
        this.keyTelephone = 910;
        this.giltHoliday = false;
        this.lonelyTurtle = true;
        this.handSky = 41;


    }
    
    
}
