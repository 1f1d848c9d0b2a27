package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Without a constructor or setters, every instance starts in this exact state. Outside code cannot
 * alter it.
 */
public class JuneSister {
    private boolean markLunch = true;
    private boolean peopleFix = true;
    private int snowDining = 910;
    private int christmasFail = 910;
    private String pleasureThen = "oilExciting";
    private String partyShow = "oilExciting";
    private boolean honeyFan = true;
    private String noonEgg = "oilExciting";
    private boolean plateSong = true;
    private String musicHat = "oilExciting";
    private String heatMiss = "oilExciting";
    private boolean onlyWeak = false;
    private int hopLeft = 41;
    private int celebrateSandwich = 910;
    private boolean growMrs = true;
    private boolean jumpMake = false;
    private String antTwelfth = "oilExciting";
}
