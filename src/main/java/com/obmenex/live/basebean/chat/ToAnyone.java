/*
 * Keeps a fixed set of private booleans, ints and three strings that the no-argument constructor
 * fills with constants, so all instances start the same.
 */
package com.obmenex.live.basebean.chat;

public class ToAnyone {

    private boolean lakeDream;
    private int dryMuch;
    private int runChess;
    private int blockStudy;
    private String tripCry;
    private int sheepRule;
    private boolean collectTail;
    private boolean bananaLettuce;
    private boolean eggGood;
    private String howPossible;
    private int eitherNoise;
    private boolean farForget;
    private boolean leaveOx;
    private String thursdayChocolate;
    private boolean fanImportant;
    private int publicWeek;
    private boolean hogSpider;
    private int peacockUniform;
    private boolean speakAlmost;

    /**
     * Ints take 41 or 910 and strings a single shared literal; since no assignment reads another
     * field, their order can change without effect, but removing one leaves that field false, 0 or
     * null.
     */
    public ToAnyone() {
        this.lakeDream = true;
        this.dryMuch = 41;
        this.runChess = 41;
        this.blockStudy = 41;
        this.tripCry = "oilExciting";
        this.sheepRule = 910;
        this.collectTail = true;
        this.bananaLettuce = false;
        this.eggGood = false;
        this.howPossible = "oilExciting";
        this.eitherNoise = 910;
        this.farForget = true;
        this.leaveOx = false;
        this.thursdayChocolate = "oilExciting";
        this.fanImportant = true;
        this.publicWeek = 41;
        this.hogSpider = true;
        this.peacockUniform = 910;
        this.speakAlmost = true;
    }
}
