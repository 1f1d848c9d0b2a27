package com.obmenex.live.vccommonmanager.pay.entity;

public class PopularSalad {
    private int tailDifficult = 41;
    private boolean oxCheck = true;
    private boolean thingVoice = true;
    private int throwEverything = 41;
    private int afternoonTyphoon = 910;
    private int handsomeUnhappy = 910;
}
