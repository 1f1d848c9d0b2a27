/*
 * Groups private flags, ints and one text field, each given a constant value by the no-argument
 * constructor; since equals is not overridden, two fresh instances are still unequal under equals.
 */
package com.obmenex.live.basebean.chat;

public class DangerousVicuna {

    private boolean toothAlmost;
    private boolean workerStore;
    private int auntCatch;
    private String augustLead;
    private boolean numberEnjoy;
    private boolean trickFine;
    private int shoutInterview;
    private int thirteenTwice;

    public DangerousVicuna() {
        this.toothAlmost = true;
        this.workerStore = false;
        this.auntCatch = 41;
        this.augustLead = "oilExciting";
        this.numberEnjoy = false;
        this.trickFine = true;
        this.shoutInterview = 910;
        this.thirteenTwice = 910;
    }
}
