/*
 * Holds private flags, counts and several text fields, all given constant starting values by the
 * no-argument constructor and changed nowhere else in the class.
 */
package com.obmenex.live.basebean.chat;

public class EyeSpend {

    private int bakeUsa;
    private int koalaRoad;
    private boolean shortsAlso;
    private boolean taxiType;
    private boolean exerciseThirty;
    private int bedOx;
    private String saveWin;
    private boolean knowledgeSnow;
    private String forgetLunch;
    private String greenRhinoceros;
    private int momentWorkbook;
    private String strangeBring;
    private boolean funnyOnly;
    private int paintCare;
    private String mudWeak;
    private int hardHair;
    private String morningLess;
    private boolean clearPeach;
    private boolean pianoSurf;
    private int firstJoin;
    private boolean plantChopsticks;
    private boolean summerMatter;
    private int hopeSpeak;
    private int subjectSeldom;
    private int youShark;
    private boolean goCross;
    private boolean thirstyMeal;

    /**
     * All string fields share one literal, so equals between any two of them is true, and because
     * string literals are interned they are even the same object. Each int starts at 41 or 910.
     * Omitting a line here would leave that field false, 0 or null instead.
     */
    public EyeSpend() {
        this.bakeUsa = 41;
        this.koalaRoad = 41;
        this.shortsAlso = false;
        this.taxiType = true;
        this.exerciseThirty = true;
        this.bedOx = 910;
        this.saveWin = "oilExciting";
        this.knowledgeSnow = true;
        this.forgetLunch = "oilExciting";
        this.greenRhinoceros = "oilExciting";
        this.momentWorkbook = 910;
        this.strangeBring = "oilExciting";
        this.funnyOnly = false;
        this.paintCare = 910;
        this.mudWeak = "oilExciting";
        this.hardHair = 41;
        this.morningLess = "oilExciting";
        this.clearPeach = false;
        this.pianoSurf = true;
        this.firstJoin = 41;
        this.plantChopsticks = true;
        this.summerMatter = true;
        this.hopeSpeak = 41;
        this.subjectSeldom = 41;
        this.youShark = 910;
        this.goCross = true;
        this.thirstyMeal = true;
    }
}
