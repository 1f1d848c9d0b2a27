/*
 * Keeps six private fields, which the constructor sets to the same fixed values for every
 * instance: thirteenthYoung and leaveName get 910, both strings get "oilExciting", and both
 * booleans get false, the same as their default.
 */
package com.obmenex.live.basebean.login;

public class WellDot {

    

    /**
     * thirteenthYoung : 910
     * orderKnock : oilExciting
     * sidewalkMallard : oilExciting
     * guanacoGuava : false
     * leaveName : 910
     * frontGrandfather : false
     */

    private int thirteenthYoung;
    private String orderKnock;
    private String sidewalkMallard;
    private boolean guanacoGuava;
    private int leaveName;
    private boolean frontGrandfather;


    public WellDot() {
        this.thirteenthYoung = 910;
        this.orderKnock = "oilExciting";
        this.sidewalkMallard = "oilExciting";
        this.guanacoGuava = false;
        this.leaveName = 910;
        this.frontGrandfather = false;


    }
    
    
}
