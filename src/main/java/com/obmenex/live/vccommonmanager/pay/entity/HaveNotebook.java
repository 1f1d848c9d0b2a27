package com.obmenex.live.vccommonmanager.pay.entity;

public class HaveNotebook {
    private boolean saltHurt = true;
    private String wifeFix = "oilExciting";
    private String cloudyInterested = "oilExciting";
    private boolean birdAngry = false;
    private String leastMuseum = "oilExciting";
    private boolean quickGray = true;
    private int blowBlackboard = 910;
}
