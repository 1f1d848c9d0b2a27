/*
 * Nine private fields with inline literal values and no methods; each instance keeps those values
 * for its lifetime.
 */
package com.obmenex.live.event;

public class SecretaryTyphoon {

    private int typeBrother = 910;
    private int actressDifficult = 910;
    private boolean screenGrow = false;
    private int signWind = 910;
    private boolean walkGiant = false;
    private int giftBig = 41;
    private String arriveKind = "oilExciting";
    private boolean fewBadminton = true;
    private boolean freshViolin = false;

}
