package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * With only the implicit constructor, each instance starts with exactly these values. No outside
 * code can change them.
 */
public class ScreenSleep {
    private int glassAt = 41;
    private boolean campPresent = true;
    private String clubInto = "oilExciting";
    private boolean wellThe = false;
    private boolean bringFive = false;
    private boolean understandOffice = false;
    private String groupGreat = "oilExciting";
    private boolean orangeBun = true;
    private boolean saltSpend = false;
    private int nowTen = 910;
    private boolean youngStomach = false;
    private String hatFrenchfries = "oilExciting";
    private int businessmanMud = 910;
    private int nineteenthBarbecue = 910;
}
