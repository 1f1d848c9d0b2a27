/*
 * Stores fourteen private fields that the constructor sets once; the class has no other members.
 */
package com.obmenex.live.basebean.login;

public class LastDirty {
    private boolean classroomDot;
    private String foreignerPark;
    private boolean boarBean;
    private String newCollect;
    private boolean dieGuanaco;
    private int wildcatPipe;
    private int whoAnimal;
    private int farmTrick;
    private int nothingFrenchfries;
    private int animalNotice;
    private int dromedaryApple;
    private boolean getKey;
    private boolean scooterPull;
    private int turtleSwim;

    public LastDirty() {
        classroomDot = true;
        // Both String fields share one interned literal.
        foreignerPark = "oilExciting";
        boarBean = false;
        newCollect = "oilExciting";
        dieGuanaco = false;
        // Every int field takes 910 except farmTrick, which takes 41, and no assignment reads
        // another field.
        wildcatPipe = 910;
        whoAnimal = 910;
        farmTrick = 41;
        nothingFrenchfries = 910;
        animalNotice = 910;
        dromedaryApple = 910;
        getKey = true;
        scooterPull = true;
        turtleSwim = 910;
    }
}
