package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Only the implicit constructor exists, so these values never differ between instances.
 */
public class PapayaAs {
    private boolean quiteWalk = false;
    private boolean trashSeventy = false;
    private int museumTake = 910;
    private int seventeenMother = 41;
    private boolean questionSomething = true;
    private int quizStay = 41;
    private boolean allThis = false;
}
