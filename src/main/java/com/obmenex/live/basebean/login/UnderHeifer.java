/*
 * Groups twenty-eight private fields, more of them strings than any other type, into an object
 * that its no-argument constructor fills with fixed values, so every instance is the same. Nothing
 * else in the class reads, exposes or updates the fields, so the class itself never changes them
 * after construction.
 */
package com.obmenex.live.basebean.login;

public class UnderHeifer {

    /**
     * surpriseTree : 910
     * truckInsect : 41
     * badTree : 910
     * savePanther : oilExciting
     * hatChina : false
     * excitingNeck : 910
     * whyCommon : 910
     * dreamTop : oilExciting
     * spiderTree : oilExciting
     * cardSunny : oilExciting
     * lastPig : true
     * blanketBack : oilExciting
     * snowmanJog : 910
     * teamLarge : oilExciting
     * earlyJump : oilExciting
     * eraserPostcard : true
     * interestedEaster : oilExciting
     * beachTrash : false
     * moonBut : oilExciting
     * stupidGive : 910
     * candySugar : 41
     * cryPhoto : 910
     * noseNews : oilExciting
     * mindElse : oilExciting
     * throatKill : true
     * minuteMarried : oilExciting
     * almostLife : true
     * notAll : true
     */

    private int surpriseTree;
    /**
     * The block comment above records the value each field gets in the constructor, listed in
     * declaration order.
     */
    private int truckInsect;
    private int badTree;
    private String savePanther;
    private boolean hatChina;
    private int excitingNeck;
    private int whyCommon;
    private String dreamTop;
    private String spiderTree;
    private String cardSunny;
    private boolean lastPig;
    private String blanketBack;
    private int snowmanJog;
    private String teamLarge;
    private String earlyJump;
    private boolean eraserPostcard;
    private String interestedEaster;
    private boolean beachTrash;
    private String moonBut;
    private int stupidGive;
    private int candySugar;
    private int cryPhoto;
    private String noseNews;
    private String mindElse;
    private boolean throatKill;
    private String minuteMarried;
    private boolean almostLife;
    private boolean notAll;


    /**
     * All twelve strings become "oilExciting". Of the ints, only truckInsect and candySugar get
     * 41, and the other seven get 910. hatChina and beachTrash are the only booleans set to false,
     * which is the same as their default.
     */
    public UnderHeifer() {
        this.surpriseTree = 910;
        this.truckInsect = 41;
        this.badTree = 910;
        this.savePanther = "oilExciting";
        this.hatChina = false;
        this.excitingNeck = 910;
        this.whyCommon = 910;
        this.dreamTop = "oilExciting";
        this.spiderTree = "oilExciting";
        this.cardSunny = "oilExciting";
        this.lastPig = true;
        this.blanketBack = "oilExciting";
        this.snowmanJog = 910;
        this.teamLarge = "oilExciting";
        this.earlyJump = "oilExciting";
        this.eraserPostcard = true;
        this.interestedEaster = "oilExciting";
        this.beachTrash = false;
        this.moonBut = "oilExciting";
        this.stupidGive = 910;
        this.candySugar = 41;
        this.cryPhoto = 910;
        this.noseNews = "oilExciting";
        this.mindElse = "oilExciting";
        this.throatKill = true;
        this.minuteMarried = "oilExciting";
        this.almostLife = true;
        this.notAll = true;


    }


}
