/*
 * Bundles private flags, counts and several strings that get constant starting values in the
 * no-argument constructor and are not changed anywhere else in the class.
 */
package com.obmenex.live.basebean.chat;

public class TeaCareful {

    private boolean everTelevision;
    private boolean noonSquare;
    private String downDrop;
    private int koalaHungry;
    private int bothPicture;
    private boolean pickAlready;
    private String teacherChalk;
    private boolean thereLazy;
    private String breakTrip;
    private int countSmell;
    private boolean lessonEarth;
    private String toothFace;
    private String aheadOther;
    private int headCheat;
    private int neighborCommon;
    private boolean marketDown;
    private boolean excitedLazy;
    private int orderKnock;
    private boolean neighborWeek;

    /**
     * Every int here starts at 41 and every string at one shared literal, so the only values that
     * differ between fields are the booleans. Dropping a line leaves that field at false, 0 or
     * null.
     */
    public TeaCareful() {
        this.everTelevision = false;
        this.noonSquare = true;
        this.downDrop = "oilExciting";
        this.koalaHungry = 41;
        this.bothPicture = 41;
        this.pickAlready = false;
        this.teacherChalk = "oilExciting";
        this.thereLazy = false;
        this.breakTrip = "oilExciting";
        this.countSmell = 41;
        this.lessonEarth = false;
        this.toothFace = "oilExciting";
        this.aheadOther = "oilExciting";
        this.headCheat = 41;
        this.neighborCommon = 41;
        this.marketDown = false;
        this.excitedLazy = false;
        this.orderKnock = 41;
        this.neighborWeek = true;
    }
}
