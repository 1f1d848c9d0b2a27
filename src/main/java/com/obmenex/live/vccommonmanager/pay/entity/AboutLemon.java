/*
 * Groups private instance fields that start from literal values: text as "oilExciting", numbers as
 * 41 or 910, flags true or false. No constructor is declared, so the implicit public no-argument
 * one runs the initializers in declaration order, and every new instance begins with the same
 * values.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No equals or hashCode is declared, so two instances holding the same values still differ under
 * equals.
 */
public class AboutLemon {

    /**
     * oilExciting
     */
    private String autumnKilo = "oilExciting";
    /**
     * 41
     */
    private int tonightTomorrow = 41;
    /**
     * 910
     */
    private int friendKoala = 910;
    /**
     * 41
     */
    private int squareGo = 41;
    /**
     * 910
     */
    private int toUsually = 910;
    /**
     * 910
     */
    private int bossAround = 910;
    /**
     * true
     */
    private boolean oneTired = true;
    /**
     * oilExciting
     */
    private String feverVery = "oilExciting";
    private int sofaFifty = 41;
    /**
     * Writing false repeats the default a boolean field gets anyway, so this initializer changes
     * nothing.
     */
    private boolean playerNight = false;
    private int thoroughbredThat = 41;
    private String horseAbout = "oilExciting";
    /**
     * 910
     */
    private int castleFeed = 910;
    /**
     * true
     */
    private boolean teaCorner = true;
    /**
     * oilExciting
     */
    private String basketballHen = "oilExciting";
    /**
     * 910
     */
    private int youngBusinessman = 910;
    /**
     * oilExciting
     */
    private String catchMinute = "oilExciting";
    private int pearFrenchfries = 41;
    private int pointLake = 910;
    private boolean fromSunny = false;
    /**
     * 910
     */
    private int morningComb = 910;
    private boolean bodyHog = true;
    /**
     * 910
     */
    private int wiseBoss = 910;
    /**
     * true
     */
    private boolean healthBell = true;
    /**
     * true
     */
    private boolean thoseTeenager = true;
    /**
     * false
     */
    private boolean doctorPear = false;
}
