/*
 * Sixteen private fields of String, int and boolean type, each with a literal initializer, are the
 * whole class. No methods exist to read or change them, so each instance holds its starting values
 * for its lifetime.
 */
package com.obmenex.live.event;

public class HaveHeat {

    private String hippoEraser = "oilExciting";
    private int worryDragon = 41;
    private int livingroomSandwich = 910;
    private boolean februaryCool = true;
    private boolean maskHeart = true;
    private boolean interestedTenth = false;
    private int elementaryTail = 41;
    private String mudSnack = "oilExciting";
    private String beachMallard = "oilExciting";
    private boolean redHeat = false;
    private String writerProgram = "oilExciting";
    private boolean ponyCat = true;
    private int foreignerSandwich = 910;
    private boolean rhinocerosWhen = false;
    private String strangerYesterday = "oilExciting";
    private int stomachPink = 41;

}
