/*
 * Holds a long run of private fields preset to literals. It mixes flags, ints at 41 or 910, and
 * three strings at "oilExciting".
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * No constructor, getters or setters are declared, so the fields are reachable only from inside
 * the class or through reflection. Equals falls back to identity.
 */
public class BrightPay {
    private int fineImportant = 910;
    /**
     * oilExciting
     */
    private String catPrincess = "oilExciting";
    /**
     * 41
     */
    private int headacheBelow = 41;
    /**
     * oilExciting
     */
    private String snowChicken = "oilExciting";
    /**
     * true
     */
    private boolean hopLion = true;
    /**
     * false
     */
    private boolean brightVacation = false;
    /**
     * 910
     */
    private int sunNail = 910;
    /**
     * true
     */
    private boolean hungryPiece = true;
    /**
     * false
     */
    private boolean seaTalk = false;
    /**
     * false
     */
    private boolean fifteenTwentieth = false;
    /**
     * true
     */
    private boolean planFall = true;
    private int ofMouse = 910;
    /**
     * true
     */
    private boolean timeDepartment = true;
    /**
     * 41
     */
    private int howeverAlready = 41;
    /**
     * false
     */
    private boolean hatSomeone = false;
    private int vestHike = 41;
    /**
     * Restates the default false explicitly.
     */
    private boolean paintPicture = false;
    /**
     * 910
     */
    private int blackboardSport = 910;
    private boolean deskGuinea = true;
    private int threeNinth = 41;
    /**
     * 910
     */
    private int teachWarm = 910;
    /**
     * false
     */
    private boolean guitarCan = false;
    /**
     * false
     */
    private boolean familyMonth = false;
    /**
     * The third String field, sharing the interned literal with the other two.
     */
    private String sureJuice = "oilExciting";
    /**
     * 41
     */
    private int yakMachine = 41;
    private int dromedaryTrouble = 41;
}
