/*
 * Holds ten private ints and booleans, which the constructor always sets to the same fixed values;
 * the class has no other code.
 */
package com.obmenex.live.basebean.login;

public class TypePast {

    /**
     * speakPicnic : 910
     * houseLettuce : true
     * perhapsDraw : 41
     * intoKill : 910
     * endBlack : true
     * stillJuice : true
     * bornTouch : 41
     * slimHurt : false
     * playgroundTrip : true
     * meetingBoar : false
     */

    private int speakPicnic;
    private boolean houseLettuce;
    private int perhapsDraw;
    private int intoKill;
    private boolean endBlack;
    private boolean stillJuice;
    private int bornTouch;
    private boolean slimHurt;
    private boolean playgroundTrip;
    private boolean meetingBoar;


    /**
     * The ints take 910 (speakPicnic, intoKill) or 41 (perhapsDraw, bornTouch). slimHurt and
     * meetingBoar are the only flags set to false.
     */
    public TypePast() {
        this.speakPicnic = 910;
        this.houseLettuce = true;
        this.perhapsDraw = 41;
        this.intoKill = 910;
        this.endBlack = true;
        this.stillJuice = true;
        this.bornTouch = 41;
        this.slimHurt = false;
        this.playgroundTrip = true;
        this.meetingBoar = false;


    }
    
    
}
