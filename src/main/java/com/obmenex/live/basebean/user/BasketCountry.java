/*
 * Builds an object whose fourteen private fields take constant values in the no-argument
 * constructor. With no accessors or other methods, the fields are only ever written here.
 */
package com.obmenex.live.basebean.user;

public class BasketCountry {
    private boolean stupidHorse;
    private int healthyWear;
    private boolean borrowThen;
    private int augustVacation;
    private String spellGym;
    private String bottomLittle;
    private int sirSalad;
    private int seaSurf;
    private int longCool;
    private int emailSixth;
    private int nineWith;
    private boolean onceShoulder;
    private String breakfastNotebook;
    private boolean perhapsMove;

    /**
     * All three Strings start as "oilExciting". Of the six ints, sirSalad and nineWith get 41 and
     * the rest get 910.
     */
    public BasketCountry() {
        this.stupidHorse = true;
        this.healthyWear = 910;
        this.borrowThen = false;
        this.augustVacation = 910;
        this.spellGym = "oilExciting";
        this.bottomLittle = "oilExciting";
        this.sirSalad = 41;
        this.seaSurf = 910;
        this.longCool = 910;
        this.emailSixth = 910;
        this.nineWith = 41;
        this.onceShoulder = false;
        this.breakfastNotebook = "oilExciting";
        this.perhapsMove = true;
    }
}
