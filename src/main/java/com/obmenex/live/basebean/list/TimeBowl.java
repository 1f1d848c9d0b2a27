/*
 * Keeps seven private fields that its no-argument constructor sets to constants, with no other
 * members.
 */
package com.obmenex.live.basebean.list;

public class TimeBowl {
    private String marchMarker;
    private String thirtyAmerica;
    private boolean teamFox;
    private boolean umbrellaWaiter;
    private String newsAlways;
    private boolean twentyHave;
    private int noticePumpkin;

    /**
     * No assignment reads another field, so their order carries no meaning.
     */
    public TimeBowl() {
        marchMarker = "oilExciting";
        thirtyAmerica = "oilExciting";
        teamFox = false;
        umbrellaWaiter = true;
        newsAlways = "oilExciting";
        twentyHave = false;
        noticePumpkin = 910;
    }
}
