/*
 * Keeps two flags and four ints that the no-argument constructor sets to constants, three of the
 * ints to 910 and one to 41.
 */
package com.obmenex.live.basebean.chat;

public class LowChurch {

    private boolean usefulHop;
    private boolean shortMail;
    private int paperBakery;
    private int cousinPerson;
    private int passGas;
    private int excusePrepare;

    public LowChurch() {
        this.usefulHop = true;
        this.shortMail = true;
        this.paperBakery = 910;
        this.cousinPerson = 910;
        this.passGas = 910;
        this.excusePrepare = 41;
    }
}
