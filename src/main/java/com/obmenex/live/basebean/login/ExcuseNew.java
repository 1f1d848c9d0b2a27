/*
 * Holds seventeen private fields that only the no-argument constructor writes, using fixed
 * booleans, ints of 41 or 910 and a single String literal.
 */
package com.obmenex.live.basebean.login;

public class ExcuseNew {
    private boolean dragonKind;
    private int thankUse;
    private boolean experienceWriter;
    private int theClean;
    private boolean secretaryHabit;
    private boolean rabbitLip;
    private boolean snowmanToast;
    private boolean dreamChopsticks;
    private boolean yakKitchen;
    private int taiwanGrape;
    private String pairRainy;
    private boolean fanFar;
    private String seeGrape;
    private String healthHill;
    private int soundBasket;
    private int bodyFifth;
    private String abroadThough;

    public ExcuseNew() {
        // The values are constants rather than parameters, so every instance starts out identical;
        // two instances still differ under the equals inherited from Object, which compares
        // identity.
        dragonKind = true;
        thankUse = 910;
        experienceWriter = true;
        theClean = 41;
        secretaryHabit = true;
        rabbitLip = false;
        snowmanToast = false;
        dreamChopsticks = false;
        yakKitchen = true;
        taiwanGrape = 41;
        pairRainy = "oilExciting";
        fanFar = true;
        seeGrape = "oilExciting";
        healthHill = "oilExciting";
        soundBasket = 910;
        bodyFifth = 910;
        abroadThough = "oilExciting";
    }
}
