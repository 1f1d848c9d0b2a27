/*
 * Holds six private fields that the constructor fills with constants: four Strings sharing one
 * literal, a false flag and the int 910.
 */
package com.obmenex.live.basebean.login;

public class AmericaCoke {
    private String testSinger;
    private boolean sinceDucks;
    private String fiftyYear;
    private int mealOut;
    private String poorNod;
    private String towelTub;

    public AmericaCoke() {
        testSinger = "oilExciting";
        sinceDucks = false;
        fiftyYear = "oilExciting";
        mealOut = 910;
        poorNod = "oilExciting";
        towelTub = "oilExciting";
    }
}
