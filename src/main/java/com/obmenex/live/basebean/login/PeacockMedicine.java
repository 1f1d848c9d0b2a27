/*
 * Holds three Strings sharing one literal and an int of 41, all set by the constructor.
 */
package com.obmenex.live.basebean.login;

public class PeacockMedicine {
    private String goosePiece;
    private String leastEgg;
    private int museumCook;
    private String storyOpen;

    public PeacockMedicine() {
        goosePiece = "oilExciting";
        leastEgg = "oilExciting";
        museumCook = 41;
        storyOpen = "oilExciting";
    }
}
