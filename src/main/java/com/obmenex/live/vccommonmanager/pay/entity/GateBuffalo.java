/*
 * Holds sixteen private fields with fixed starting values: three Strings of "oilExciting", ints of
 * 41 or 910, and boolean flags. It declares no constructor and no methods.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Only the implicit no-arg constructor exists, so every new instance starts with identical values,
 * and no outside code can change them.
 */
public class GateBuffalo {
    private String twelveSupermarket = "oilExciting";
    private String strangePhoto = "oilExciting";
    private boolean bedPrize = false;
    private int hopHelpful = 41;
    private int haveRich = 910;
    private boolean lemonBath = true;
    private int specialNotebook = 41;
    private int thereFoot = 910;
    private boolean whyCourse = false;
    private int earBook = 910;
    private String chickenDelicious = "oilExciting";
    private boolean noodleBuffalo = true;
    private int penThirteen = 910;
    private boolean dryCross = false;
    private boolean shipWhen = true;
    private int sometimesWeather = 910;
}
