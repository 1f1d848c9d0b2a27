/*
 * Holds seven private fields with constant starting values and declares no methods, so each
 * instance keeps exactly that state.
 */
package com.obmenex.live.basebean.user;

public class SickMule {

    private int turtleFire = 910;
    private int starSong = 910;
    private boolean thursdaySeveral = false;
    private int nineteenthStation = 910;
    private int ofRope = 910;
    private int mousePicture = 910;
    private String screenEleven = "oilExciting";

}
