/*
 * Holds nine private fields (five ints at 41 or 910, and four booleans), each set only by its
 * initializer. No methods are declared.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class ThirtyCentimeter {

    private boolean followDark = true;
    private int cloudyDictionary = 41;
    private boolean hardTwice = true;
    private boolean hillEarly = false;
    private int happyBike = 910;
    private boolean firePink = true;
    private int popcornHat = 910;
    private int makeYard = 41;
    private int lettuceAirplane = 910;
}
