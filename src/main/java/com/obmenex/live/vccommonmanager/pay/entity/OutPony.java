package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No constructor or method is declared, so the inline initialisers alone set each instance's
 * state.
 */
public class OutPony {
    private int februaryMinute = 41;
    private int tryTennis = 910;
    private String wantNine = "oilExciting";
    private String neckEighty = "oilExciting";
    private String lineGlass = "oilExciting";
    private int seldomPick = 41;
    private boolean sentenceRed = false;
    private boolean pocketEarly = true;
    private boolean drawStamp = false;
    private boolean aboveClock = false;
    private int sayRefrigerator = 41;
    private String foreignQuiet = "oilExciting";
}
