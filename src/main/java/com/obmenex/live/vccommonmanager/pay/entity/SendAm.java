package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Every instance is built with these same initialiser values. Since all fields are private without
 * accessors, they stay fixed from outside the class.
 */
public class SendAm {
    private int costWin = 910;
    private int americaOil = 41;
    private boolean pinMask = true;
    private int thankGym = 910;
    private String skirtMonday = "oilExciting";
    private boolean coverSunday = true;
    private boolean glueSeventeenth = true;
    private int bookstoreButter = 41;
    private boolean heatChinese = true;
    private boolean castleOver = true;
    private int tooApril = 41;
    private String greatMuseum = "oilExciting";
    private int huntNinth = 910;
    private String dateMean = "oilExciting";
    private boolean guyBread = true;
    private int umbrellaStreet = 41;
}
