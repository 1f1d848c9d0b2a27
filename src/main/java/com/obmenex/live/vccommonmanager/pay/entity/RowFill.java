package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Only the implicit constructor exists, so each instance gets exactly these values.
 */
public class RowFill {
    private int guavaPlay = 910;
    private int aroundWelcome = 41;
    private boolean stayRose = true;
    private boolean prizeGlove = true;
    private int stopBody = 41;
    private int writerBlow = 41;
    private int classroomWorld = 910;
    private boolean wrongNow = true;
    private int thankUnder = 41;
}
