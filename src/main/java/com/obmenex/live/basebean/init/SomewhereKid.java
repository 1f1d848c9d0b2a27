package com.obmenex.live.basebean.init;

/**
 * Twenty-five private fields get their values only from initialisers, and no declared method reads
 * them. The Javadoc list repeats every default in declaration order and goes stale if only one
 * side is edited.
 */
public class SomewhereKid {
    /**
     * pencilGarbage : 41
     * kissHi : 41
     * plateBaseball : false
     * mountainShort : oilExciting
     * septemberThrow : true
     * withEnd : true
     * blanketFriendly : 41
     * honestJump : false
     * fastYellow : 910
     * buffaloUmbrella : true
     * littleGannet : 41
     * lowWhale : 910
     * dishFront : oilExciting
     * fingerFar : false
     * feedSeed : 41
     * taiwanKnife : 910
     * amDinner : oilExciting
     * christmasWriter : oilExciting
     * socksPresent : 41
     * chopsticksWater : oilExciting
     * decemberBright : 910
     * fineSweater : 910
     * lendRestaurant : 41
     * severalBow : oilExciting
     * partyHouse : false
     */

    private int pencilGarbage = 41;
    private int kissHi = 41;
    private boolean plateBaseball = false;
    /**
     * Each of the seven String fields starts from a literal, so no field is null initially.
     */
    private String mountainShort = "oilExciting";
    private boolean septemberThrow = true;
    private boolean withEnd = true;
    private int blanketFriendly = 41;
    private boolean honestJump = false;
    private int fastYellow = 910;
    private boolean buffaloUmbrella = true;
    private int littleGannet = 41;
    private int lowWhale = 910;
    private String dishFront = "oilExciting";
    private boolean fingerFar = false;
    private int feedSeed = 41;
    private int taiwanKnife = 910;
    private String amDinner = "oilExciting";
    private String christmasWriter = "oilExciting";
    private int socksPresent = 41;
    private String chopsticksWater = "oilExciting";
    private int decemberBright = 910;
    private int fineSweater = 910;
    private int lendRestaurant = 41;
    private String severalBow = "oilExciting";
    private boolean partyHouse = false;
}
