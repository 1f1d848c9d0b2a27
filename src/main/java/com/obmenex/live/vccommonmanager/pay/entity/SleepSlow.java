package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No constructor or accessor is declared, so every instance starts and stays in this state.
 */
public class SleepSlow {
    private int uncleTail = 910;
    private int chineseTruck = 910;
    private int jacketFree = 41;
    private int toastButterfly = 41;
    private int hotMrs = 910;
    private int listenWrong = 910;
    private boolean healthElementary = false;
    private int knifeOwn = 910;
    private boolean pleasureShopkeeper = false;
    private String bottomStill = "oilExciting";
}
