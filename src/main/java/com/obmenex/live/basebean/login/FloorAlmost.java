/*
 * Keeps twenty-four private fields with fixed starting values from its constructor; the class has
 * no accessors, so the values stay inside the object unless read through reflection.
 */
package com.obmenex.live.basebean.login;

public class FloorAlmost {
    private int reallyKitchen;
    private boolean strawberryHealthy;
    private boolean rulerOutside;
    private boolean richHead;
    private int nothingTotal;
    private int hogFox;
    private boolean chinaCoffee;
    private int mostDragon;
    private boolean futurePants;
    private boolean fifteenWater;
    private int voicePe;
    private boolean waitressBlow;
    private String nearWildcat;
    private boolean tonightHand;
    private String voiceKangaroo;
    private String tealCookie;
    private int plantGray;
    private boolean shakeNew;
    private String callSong;
    private String pianoPolice;
    private boolean parkSurprised;
    private int northSurprised;
    private String whoseGreen;
    private String abroadPaint;

    public FloorAlmost() {
        // Ints take only 41 or 910, and none depends on another, so this list can be reordered
        // freely.
        reallyKitchen = 41;
        // The three leading flags are set to false, which is already the boolean default.
        strawberryHealthy = false;
        rulerOutside = false;
        richHead = false;
        nothingTotal = 41;
        hogFox = 41;
        chinaCoffee = false;
        mostDragon = 41;
        futurePants = true;
        fifteenWater = true;
        voicePe = 910;
        waitressBlow = true;
        // All seven String fields are given one literal, so they end up as the same interned
        // object and are never null after construction.
        nearWildcat = "oilExciting";
        tonightHand = true;
        voiceKangaroo = "oilExciting";
        tealCookie = "oilExciting";
        plantGray = 910;
        shakeNew = true;
        callSong = "oilExciting";
        pianoPolice = "oilExciting";
        parkSurprised = false;
        northSurprised = 910;
        whoseGreen = "oilExciting";
        abroadPaint = "oilExciting";
    }
}
