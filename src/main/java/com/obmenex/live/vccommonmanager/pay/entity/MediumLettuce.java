package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No constructor, getter or setter is declared, so all instances share this starting state. Only
 * code written inside this class could read or change it.
 */
public class MediumLettuce {
    private boolean loseMistake = false;
    private boolean purpleSmile = false;
    private int oftenNod = 41;
    private String frenchfriesAfter = "oilExciting";
    private boolean goodbyeMovie = true;
    private String seventhThroat = "oilExciting";
    private boolean afraidStop = true;
    private boolean tomorrowBag = false;
    private boolean eyeWho = false;
    private int postofficeCourse = 910;
    private boolean weakHike = true;
    private int fiftyPlease = 41;
    private int yakLittle = 41;
    private int freeKangaroo = 41;
    private boolean roseShort = true;
    private int pleaseBox = 910;
    private boolean glassesSalad = true;
    private boolean shirtWrite = true;
    private int swimSale = 41;
    private boolean lessonPear = true;
    private boolean useAnt = true;
    private int beforeNine = 910;
}
