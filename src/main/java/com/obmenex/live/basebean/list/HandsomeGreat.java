package com.obmenex.live.basebean.list;

/**
 * Holds private String, int and boolean fields preset by initializers, with no methods to read or
 * change them.
 */
public class HandsomeGreat {
    private String startTelephone = "oilExciting";
    private int machineQuite = 910;
    private int elevenJust = 41;
    private int ponyEasy = 41;
    private String crossTrouble = "oilExciting";
    private boolean boilClass = false;
    private int zeroBorn = 41;
    private String americanClassmate = "oilExciting";
    private int yellowMountain = 41;
    private int smallMove = 41;
}
