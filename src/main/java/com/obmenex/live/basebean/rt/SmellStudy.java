/*
 * Declares private String, int and boolean fields whose values come only from field initializers.
 * The class has no constructor or methods of its own, so every new instance starts with these same
 * values, and nothing in the class changes them afterwards.
 */
package com.obmenex.live.basebean.rt;

public class SmellStudy {
    private String bigSore = "oilExciting";
    private boolean callAround = false;
    /**
     * This is set to true explicitly. Without the initializer the field would take the Java
     * default of false.
     */
    private boolean nameThere = true;
    private String townRain = "oilExciting";
    private int housewifePm = 910;
    private boolean onPipe = false;
    private boolean brownProgram = false;
    private int startJoy = 910;
    private int kiteNose = 910;
    private boolean novemberExcept = true;
    private boolean poundToo = false;
    private boolean earthThis = false;
    private boolean shallTouch = false;
    private boolean loveFly = false;
    private int saladSister = 910;
    private int questionChina = 910;
    private int hotNice = 41;
    private boolean gazelleThan = true;
    private int yardNote = 910;
    private int cityDrawer = 41;
    private int pianoOne = 910;
    private boolean businessTeenager = true;
    private int twentiethShirt = 41;
    private boolean dropList = true;
    private int giveSubject = 910;
    private int deskBirthday = 41;
    private int glassNurse = 41;
    private boolean offChair = true;
}
