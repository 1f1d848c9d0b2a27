package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * With only the implicit constructor and no accessors, every instance starts in exactly this
 * state. It stays there unless code inside this class changes it.
 */
public class RefrigeratorIcecream {
    private String markerDream = "oilExciting";
    private boolean lunchMeet = false;
    private int ruleTurtle = 41;
    private int ownWash = 910;
    private boolean grandfatherSeventeen = true;
    private boolean chineseInteresting = false;
    private int augustSeventeenth = 41;
    private boolean daughterMs = false;
    private String colorYes = "oilExciting";
    private String engineerSummer = "oilExciting";
    private boolean turkeySixteen = false;
    private int believeSofa = 41;
    private int ballPen = 910;
}
