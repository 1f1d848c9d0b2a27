/*
 * Holds eight private fields, each set by its initializer; with no constructor or methods
 * declared, every instance keeps these starting values.
 */
package com.obmenex.live.event;

public class AboveEgg {

    private boolean yesBat = true;
    private String quiteFruit = "oilExciting";
    private int knockDie = 41;
    private int blackboardFriendly = 910;
    private boolean antelopeKeep = true;
    private boolean anythingForeigner = true;
    private boolean glueCookie = false;
    private boolean sitRule = true;

}
