/*
 * Holds four flags and two ints of 910, each set once by the constructor; there is no String
 * field, so nothing can start out null.
 */
package com.obmenex.live.basebean.login;

public class LowQueen {
    private int screenBring;
    private boolean drinkThroat;
    private boolean bringSimple;
    private int batAt;
    private boolean raiseBell;
    private boolean excusePe;

    public LowQueen() {
        screenBring = 910;
        drinkThroat = true;
        bringSimple = true;
        batAt = 910;
        raiseBell = false;
        excusePe = true;
    }
}
