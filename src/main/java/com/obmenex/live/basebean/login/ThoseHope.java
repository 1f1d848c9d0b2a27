/*
 * Groups twenty-three private fields into one object, which the no-argument constructor fills with
 * fixed values, so every instance is identical at creation. The class has no getters, setters or
 * other methods, so it offers no way to read or alter those values afterwards.
 */
package com.obmenex.live.basebean.login;

public class ThoseHope {

    /**
     * dropOut : oilExciting
     * mayHold : true
     * reallyFarmer : true
     * storeAnyone : 41
     * sheepEighth : true
     * oxEat : false
     * porkEnter : true
     * afternoonQuiz : oilExciting
     * workSecretary : true
     * departmentSchool : 41
     * blowWindy : oilExciting
     * whyPlayground : oilExciting
     * rulerClean : 41
     * clerkGiant : 910
     * agreeHusband : oilExciting
     * mrProgram : true
     * secondKnife : 910
     * excellentOk : 41
     * wearNurse : 910
     * dictionaryBed : true
     * madPumpkin : true
     * girlLand : 910
     * playgroundOff : false
     */

    private String dropOut;
    /**
     * The block comment above gives the expected value of every field, so it and the constructor
     * have to be edited together or they will list different values.
     */
    private boolean mayHold;
    private boolean reallyFarmer;
    private int storeAnyone;
    private boolean sheepEighth;
    private boolean oxEat;
    private boolean porkEnter;
    private String afternoonQuiz;
    private boolean workSecretary;
    private int departmentSchool;
    private String blowWindy;
    private String whyPlayground;
    private int rulerClean;
    private int clerkGiant;
    private String agreeHusband;
    private boolean mrProgram;
    private int secondKnife;
    private int excellentOk;
    private int wearNurse;
    private boolean dictionaryBed;
    private boolean madPumpkin;
    private int girlLand;
    private boolean playgroundOff;


    /**
     * Of the booleans, only oxEat and playgroundOff become false. The five strings get
     * "oilExciting". The ints divide into 41 (storeAnyone, departmentSchool, rulerClean,
     * excellentOk) and 910 (clerkGiant, secondKnife, wearNurse, girlLand).
     */
    public ThoseHope() {
        this.dropOut = "oilExciting";
        this.mayHold = true;
        this.reallyFarmer = true;
        this.storeAnyone = 41;
        this.sheepEighth = true;
        this.oxEat = false;
        this.porkEnter = true;
        this.afternoonQuiz = "oilExciting";
        this.workSecretary = true;
        this.departmentSchool = 41;
        this.blowWindy = "oilExciting";
        this.whyPlayground = "oilExciting";
        this.rulerClean = 41;
        this.clerkGiant = 910;
        this.agreeHusband = "oilExciting";
        this.mrProgram = true;
        this.secondKnife = 910;
        this.excellentOk = 41;
        this.wearNurse = 910;
        this.dictionaryBed = true;
        this.madPumpkin = true;
        this.girlLand = 910;
        this.playgroundOff = false;


    }
    
    
}
