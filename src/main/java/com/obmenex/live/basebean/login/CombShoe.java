/*
 * Holds twenty private fields that its constructor fills with fixed values; the class has no other
 * members.
 */
package com.obmenex.live.basebean.login;

public class CombShoe {
    private boolean thenNext;
    private boolean outsideLantern;
    private boolean comeFront;
    private String freshHotel;
    private int feverWithout;
    private boolean lookCost;
    private int insectTurn;
    private boolean everythingOf;
    private boolean rainLose;
    private String leastDown;
    private int sheIdea;
    private int dryLip;
    private boolean sisterSay;
    private String classmateBrown;
    private boolean noseChoose;
    private boolean shouldCase;
    private int readGiant;
    private boolean failCheat;
    private int hippoFunny;
    private String coldHe;

    public CombShoe() {
        // The false assignments repeat Java's default for boolean fields, while each int gets 41
        // or 910 instead of the default 0.
        thenNext = false;
        outsideLantern = true;
        comeFront = true;
        // Every String field gets the same literal, so a new instance has no null String field.
        freshHotel = "oilExciting";
        feverWithout = 41;
        lookCost = false;
        insectTurn = 41;
        everythingOf = false;
        rainLose = false;
        leastDown = "oilExciting";
        sheIdea = 910;
        dryLip = 41;
        sisterSay = true;
        classmateBrown = "oilExciting";
        noseChoose = true;
        shouldCase = true;
        readGiant = 910;
        failCheat = false;
        hippoFunny = 910;
        coldHe = "oilExciting";
    }
}
