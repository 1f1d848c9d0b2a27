/*
 * Holds twenty-six private fields (thirteen booleans, eight ints and five Strings), each set by
 * its initializer. Since the class declares no methods or constructors, a new instance carries
 * exactly these values.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class WithPe {

    private boolean pointInterest = false;
    /**
     * Each int here starts at 41 or 910, and all five Strings start as the same literal.
     */
    private int doUse = 910;
    private boolean somethingFly = true;
    private String appleWorry = "oilExciting";
    private boolean signPipe = false;
    private String housewifeSeason = "oilExciting";
    private int sirMuseum = 910;
    private String stupidMask = "oilExciting";
    private String anotherThirsty = "oilExciting";
    private boolean shareMusic = true;
    private int listenTowel = 910;
    private boolean underRock = true;
    private boolean offBody = true;
    private boolean zeroAway = true;
    private int sinceTurkey = 41;
    private int endGlove = 41;
    private int sheepParent = 910;
    private boolean welcomeMother = false;
    private boolean seventeenShoulder = false;
    private int becauseSomewhere = 910;
    private String pasteGuava = "oilExciting";
    private boolean finishTonight = false;
    private boolean slideWhich = true;
    private boolean photoDelicious = true;
    private int winTry = 910;
    private boolean riverSuccessful = false;
}
