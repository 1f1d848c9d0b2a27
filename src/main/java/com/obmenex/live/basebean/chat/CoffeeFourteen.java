/*
 * Bundles private int and boolean fields whose starting values are fixed by the no-argument
 * constructor, each int to 41 or 910, so all instances begin identical.
 */
package com.obmenex.live.basebean.chat;

public class CoffeeFourteen {

    private int lookStay;
    private int sideStore;
    private int dentistFall;
    private boolean sandwichYellow;
    private boolean nineCut;
    private int postcardEither;
    private int hideLazy;
    private boolean danceFly;

    public CoffeeFourteen() {
        this.lookStay = 41;
        this.sideStore = 41;
        this.dentistFall = 910;
        this.sandwichYellow = false;
        this.nineCut = false;
        this.postcardEither = 41;
        this.hideLazy = 41;
        this.danceFly = true;
    }
}
