package com.obmenex.live.vccommonmanager.pay.entity;

public class KeyFor {
    private String factoryDrawer = "oilExciting";
    private String soonReal = "oilExciting";
    private boolean fixPostoffice = false;
    private boolean tripProblem = true;
    private boolean mayMile = true;
    private boolean matterStation = false;
}
