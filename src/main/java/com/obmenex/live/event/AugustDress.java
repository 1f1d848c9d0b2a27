/*
 * Ten private fields with literal initializers form the whole state; lacking methods or a declared
 * constructor, instances differ only by identity.
 */
package com.obmenex.live.event;

public class AugustDress {

    private boolean seventeenPoint = true;
    private boolean horseRiver = false;
    private int forgetChoose = 910;
    private boolean sureAugust = true;
    private int letterAgo = 910;
    private String roomSmart = "oilExciting";
    private String shyActress = "oilExciting";
    private int biteBanana = 41;
    private boolean sadSeat = false;
    private int nodIf = 910;

}
