package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Only the implicit no-arg constructor exists, so each instance starts with exactly these
 * initialiser values. The values can change only through code placed inside this class, because
 * every field is private.
 */
public class NeedExcept {
    private boolean foreignerSkirt = false;
    private int popcornAngry = 910;
    private boolean waveYard = true;
    private boolean spaghettiPoint = false;
    private String insectFresh = "oilExciting";
    private String milkRadio = "oilExciting";
    private String visitSnow = "oilExciting";
    private int hatForeigner = 910;
    private boolean comeDesk = true;
    private boolean sonEaster = false;
    private boolean quizSpend = true;
    private int spoonVideo = 41;
    private boolean worryPass = true;
    private String pleasureRound = "oilExciting";
    private String gannetChinese = "oilExciting";
    private String taxiElephant = "oilExciting";
    private boolean baseballWe = false;
    private boolean weekDoll = true;
    private boolean thirtyHotel = false;
    private boolean socksShark = false;
    private boolean askAbove = false;
    private boolean lynxLeft = true;
    private int winterSeat = 41;
    private String strangerTenth = "oilExciting";
}
