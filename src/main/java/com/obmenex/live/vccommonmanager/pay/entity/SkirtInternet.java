package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Only the implicit constructor is available, so every instance starts with these values.
 */
public class SkirtInternet {
    private String partyNo = "oilExciting";
    private int roomParty = 910;
    private int lakeSoon = 41;
    private String nurseMule = "oilExciting";
    private int halloweenMost = 910;
    private boolean earthRadio = false;
    private boolean someoneEye = false;
    private String smileGuinea = "oilExciting";
}
