/*
 * Keeps twenty-nine private fields whose starting values are fixed by the constructor, with no
 * other members; the fields are neither static nor final, so each instance holds its own copy.
 */
package com.obmenex.live.basebean.login;

public class ExerciseSpider {
    private boolean auntSquare;
    private int neckLaugh;
    private boolean teachInsect;
    private String steakLoud;
    private boolean grandmotherGrade;
    private boolean thinkRoad;
    private boolean videoPublic;
    private boolean hopBoss;
    private String washTaiwan;
    private String wetInterest;
    private int thursdayHotdog;
    private String milkCookie;
    private int speakFar;
    private boolean anyonePicnic;
    private String spoonLeg;
    private int schoolPostcard;
    private boolean towelHear;
    private boolean ballYard;
    private boolean kneeFight;
    private int ruleHere;
    private boolean mistakeUseful;
    private int newProblem;
    private int skirtEnvelope;
    private int healthyElse;
    private boolean classmateCookie;
    private int boatBusy;
    private int meetRemember;
    private boolean priceWhen;
    private boolean signOfficer;

    public ExerciseSpider() {
        // No assignment reads another field, so reordering them has no effect.
        auntSquare = true;
        // Int fields are set to 41 or 910 and are never left at 0.
        neckLaugh = 910;
        // The false flags repeat Java's boolean default, so only the true ones change what a new
        // instance would otherwise hold.
        teachInsect = false;
        // All five String fields share one literal, so after construction they hold the same
        // interned object and none is null.
        steakLoud = "oilExciting";
        grandmotherGrade = false;
        thinkRoad = true;
        videoPublic = false;
        hopBoss = true;
        washTaiwan = "oilExciting";
        wetInterest = "oilExciting";
        thursdayHotdog = 910;
        milkCookie = "oilExciting";
        speakFar = 910;
        anyonePicnic = false;
        spoonLeg = "oilExciting";
        schoolPostcard = 41;
        towelHear = true;
        ballYard = true;
        kneeFight = true;
        ruleHere = 41;
        mistakeUseful = false;
        newProblem = 41;
        skirtEnvelope = 41;
        healthyElse = 41;
        classmateCookie = true;
        boatBusy = 41;
        meetRemember = 41;
        priceWhen = false;
        signOfficer = true;
    }
}
