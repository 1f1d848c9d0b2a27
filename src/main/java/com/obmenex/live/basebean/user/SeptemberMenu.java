/*
 * Holds ten private fields with constant starting values and declares no methods that read or
 * change them.
 */
package com.obmenex.live.basebean.user;

public class SeptemberMenu {

    private int millionLanguage = 41;
    private boolean teaMarker = true;
    private boolean straightTwice = true;
    private int whichBrown = 910;
    private String pieInternet = "oilExciting";
    private int soupExcited = 41;
    private int batCareful = 910;
    private String breadToast = "oilExciting";
    private String juniorhighschoolInto = "oilExciting";
    private String lookTrip = "oilExciting";

}
