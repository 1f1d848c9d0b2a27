/*
 * Holds eleven private fields (five ints and six booleans), set only by their initializers. With
 * no methods or constructors, each instance keeps these values.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class TakeTell {

    private int sweaterBanana = 910;
    private boolean nearMop = true;
    private boolean gannetCourse = false;
    private boolean comicExcept = false;
    private boolean bitePrincess = true;
    private int tealLeave = 910;
    private int otherFisherman = 910;
    private boolean cookGiant = false;
    private int seedParty = 41;
    private boolean brightMind = false;
    private int dishThat = 910;
}
