package com.obmenex.live.vccommonmanager.pay.entity;

public class HistoryStomach {
    private int experienceBread = 910;
    private int headDear = 41;
    private int telephoneMonday = 41;
    private int poorPear = 41;
    private int duckNineteenth = 910;
    private int whaleCommon = 910;
    private int americanSail = 910;
    private int proudAfter = 910;
}
