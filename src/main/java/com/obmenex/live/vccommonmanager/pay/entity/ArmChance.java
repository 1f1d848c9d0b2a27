/*
 * Holds private fields preset to literal text, the number 41 or 910, or boolean flags. It declares
 * no constructor and relies on the implicit no-argument one.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class ArmChance {
    /**
     * oilExciting
     */
    private String kingStairs = "oilExciting";
    private String presentFine = "oilExciting";
    /**
     * 41
     */
    private int homeAngry = 41;
    private boolean vicunaHalloween = true;
    private boolean townWave = true;
    /**
     * true
     */
    private boolean appleStudent = true;
    /**
     * oilExciting
     */
    private String telephoneBlock = "oilExciting";
    /**
     * true
     */
    private boolean clockTeacher = true;
    /**
     * The explicit false matches the boolean default.
     */
    private boolean postcardNeck = false;
    /**
     * false
     */
    private boolean goatGate = false;
    private int yearBirthday = 910;
}
