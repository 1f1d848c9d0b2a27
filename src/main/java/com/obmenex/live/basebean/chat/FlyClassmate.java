/*
 * Stores mostly text fields plus some ints and flags, each fixed by the no-argument constructor,
 * so every instance begins with the same values.
 */
package com.obmenex.live.basebean.chat;

public class FlyClassmate {

    private String shouldThis;
    private int tryForeigner;
    private int soundAmerican;
    private String rollerPopcorn;
    private boolean juiceFix;
    private String happenFavorite;
    private int knowledgeBarbecue;
    private String gannetAway;
    private boolean beginFix;
    private String modernBad;
    private int thoseModern;
    private boolean postcardWish;
    private String tieSave;
    private boolean nationalWave;
    private int earlyTicket;
    private int mistakeOften;
    private String dragonBoring;

    /**
     * Each string field points to the same interned literal and every int starts at 910, so none
     * of them is null or 0 after construction.
     */
    public FlyClassmate() {
        this.shouldThis = "oilExciting";
        this.tryForeigner = 910;
        this.soundAmerican = 910;
        this.rollerPopcorn = "oilExciting";
        this.juiceFix = true;
        this.happenFavorite = "oilExciting";
        this.knowledgeBarbecue = 910;
        this.gannetAway = "oilExciting";
        this.beginFix = false;
        this.modernBad = "oilExciting";
        this.thoseModern = 910;
        this.postcardWish = true;
        this.tieSave = "oilExciting";
        this.nationalWave = false;
        this.earlyTicket = 910;
        this.mistakeOften = 910;
        this.dragonBoring = "oilExciting";
    }
}
