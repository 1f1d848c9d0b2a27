/*
 * Carries a long set of private flags, counts and two text fields whose values come only from the
 * no-argument constructor, so every instance starts out identical.
 */
package com.obmenex.live.basebean.chat;

public class EnjoyMail {

    private int sitLeast;
    private boolean dryWatermelon;
    private boolean exerciseSacred;
    private int jeansBright;
    private int foreignerOx;
    private int diningTeam;
    private int historyNice;
    private String videoPear;
    private String exampleRemember;
    private int knifeWeak;
    private boolean horseNinth;
    private int ghostRepeat;
    private int dragonYard;
    private boolean funRound;
    private boolean knockFour;
    private boolean cheatLow;
    private int icePair;
    private boolean televisionMrs;
    private boolean petInvite;
    private int interestingLater;
    private boolean smallWonderful;
    private int behindBoar;
    private boolean makeBreakfast;
    private int youngProud;
    private int sameBuffalo;
    private boolean guavaWildcat;

    /**
     * Every int here is set to either 41 or 910 and both strings to the same literal; any field
     * left out of this constructor would instead keep its Java default of false, 0 or null. The
     * assignment order has no effect, since no assignment reads another field.
     */
    public EnjoyMail() {
        this.sitLeast = 910;
        this.dryWatermelon = false;
        this.exerciseSacred = false;
        this.jeansBright = 910;
        this.foreignerOx = 41;
        this.diningTeam = 41;
        this.historyNice = 41;
        this.videoPear = "oilExciting";
        this.exampleRemember = "oilExciting";
        this.knifeWeak = 41;
        this.horseNinth = true;
        this.ghostRepeat = 910;
        this.dragonYard = 910;
        this.funRound = true;
        this.knockFour = true;
        this.cheatLow = true;
        this.icePair = 910;
        this.televisionMrs = false;
        this.petInvite = false;
        this.interestingLater = 41;
        this.smallWonderful = true;
        this.behindBoar = 41;
        this.makeBreakfast = false;
        this.youngProud = 910;
        this.sameBuffalo = 41;
        this.guavaWildcat = false;
    }
}
