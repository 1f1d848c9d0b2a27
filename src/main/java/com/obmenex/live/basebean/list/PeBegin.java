package com.obmenex.live.basebean.list;

/**
 * Keeps private boolean, String and int fields whose values come only from initializers. Nothing
 * in the class reads or changes them, so every instance starts and stays with these values unless
 * reflection intervenes.
 */
public class PeBegin {
    private boolean bowlJuice = false;
    private String tealPumpkin = "oilExciting";
    private String guyMore = "oilExciting";
    private boolean festivalSeptember = false;
    private boolean yearWork = false;
    private boolean centimeterClass = false;
    /**
     * Every int field starts at 41 or 910, and every String field starts at the same literal.
     */
    private int tubDrink = 910;
    private int waitLook = 41;
    private String correctCenter = "oilExciting";
    private int heiferPear = 910;
    private boolean notebookFarm = false;
    private boolean refrigeratorSixteen = true;
    private boolean newSecretary = false;
    private int faceCamp = 41;
    private int understandTrouble = 910;
    private int mapTotal = 910;
    private boolean julyThese = true;
    private boolean programGive = true;
    private String goatRoom = "oilExciting";
    private boolean thereBorrow = true;
    private String cardBowl = "oilExciting";
    private boolean pleasureUnhappy = true;
    private int oldBoy = 910;
    private int camelFrenchfries = 910;
    private int mustRainbow = 41;
    private int fridayClock = 41;
    private boolean hateJuniorhighschool = false;
    private boolean surpriseBut = true;
}
