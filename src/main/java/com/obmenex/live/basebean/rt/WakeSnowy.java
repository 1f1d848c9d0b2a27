/*
 * Holds private boolean, String and int fields whose values come only from their declarations. The
 * class provides no methods, so every instance starts with the same values and this class never
 * updates them.
 */
package com.obmenex.live.basebean.rt;

public class WakeSnowy {
    private boolean comicIce = false;
    private boolean airMarker = true;
    private boolean topGuava = false;
    private boolean strawberryCoffee = true;
    /**
     * This field shares one interned literal with the other String fields, so every instance
     * refers to that same object.
     */
    private String hamPick = "oilExciting";
    private int tennisQuick = 41;
    private String manHair = "oilExciting";
    private boolean juniorhighschoolEnvelope = false;
    private boolean knowledgeSouth = false;
    private boolean outDream = false;
    private boolean danceCastle = false;
    private int peachVideo = 41;
    private boolean sadBegin = true;
    private String templeCrazy = "oilExciting";
    private int seedTerrible = 41;
    private int screenFollow = 41;
    private String togetherWhite = "oilExciting";
    private boolean honestThird = false;
    private String forgetMile = "oilExciting";
    private boolean sixteenEnter = true;
    private int arriveCarry = 41;
    private int forgetMs = 41;
    private boolean teaCandle = true;
    private boolean farMouse = false;
}
