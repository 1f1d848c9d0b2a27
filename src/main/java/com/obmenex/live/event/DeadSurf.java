/*
 * Holds twenty-nine private fields, each initialized inline to a literal int, String or boolean.
 * The class offers no accessors, so code outside it cannot read these through ordinary calls; a
 * field only becomes reachable once an accessor is added.
 */
package com.obmenex.live.event;

/**
 * Instances built by the implicit no-argument constructor all start in the same state.
 */
public class DeadSurf {

    private String gazelleBread = "oilExciting";
    private boolean sharkYard = true;
    private String nearArm = "oilExciting";
    private int nameAmerican = 910;
    private int turkeyPeople = 910;
    private int cheapStand = 910;
    private String mountainShy = "oilExciting";
    private int todayNice = 41;
    private boolean guavaLate = true;
    private boolean runTown = false;
    private boolean rowClap = false;
    private boolean useUntil = true;
    private int tellRainy = 41;
    private int meetingSlide = 41;
    private int willHandsome = 41;
    private String fortyFarmer = "oilExciting";
    private boolean thinMonday = true;
    private boolean pigBorn = false;
    private boolean tieChair = true;
    private String somethingWell = "oilExciting";
    private int hatThroat = 910;
    private int usaApartment = 910;
    private int petNinth = 910;
    private int bornWin = 910;
    private int askClap = 910;
    private int pieceSpoon = 910;
    private int sentenceCross = 41;
    private int elseNice = 910;
    private int foxLove = 910;

}
