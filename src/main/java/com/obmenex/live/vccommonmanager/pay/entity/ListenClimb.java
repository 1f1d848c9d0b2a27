package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Only the implicit constructor exists, so the initialisers alone decide each field's value.
 */
public class ListenClimb {
    private int unhappyEvening = 910;
    private int augustSupermarket = 910;
    private boolean hearSomewhere = true;
    private boolean cityFriday = false;
    private int teamSale = 910;
    private boolean turnLettuce = false;
    private String thirstyGrade = "oilExciting";
    private int jumpGannet = 910;
    private boolean seldomPe = false;
    private boolean tableAt = false;
    private int nationalAppear = 910;
}
