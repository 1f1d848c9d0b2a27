package com.obmenex.live.basebean.init;

/**
 * Twenty-four private fields take their values only from initialisers, and no declared method
 * reads them. The Javadoc list mirrors each default and must change with it. The class is not
 * Serializable.
 */
public class StrangerChild {
    /**
     * liePlanet : true
     * sundayOff : true
     * wifeSurf : true
     * timePackage : 41
     * hourTown : oilExciting
     * boredHelp : 41
     * fiveHospital : false
     * setTired : oilExciting
     * shyEver : false
     * chessSeptember : 910
     * eightSugar : oilExciting
     * missLaugh : oilExciting
     * centerWork : 41
     * slowLonely : oilExciting
     * tripJacket : false
     * alwaysFamous : false
     * juniorhighschoolSeldom : true
     * angryTotal : false
     * helloAlong : oilExciting
     * weekMouth : true
     * popularInto : true
     * clapTotal : 910
     * forgetWash : 41
     * potNotebook : 41
     */

    private boolean liePlanet = true;
    private boolean sundayOff = true;
    private boolean wifeSurf = true;
    private int timePackage = 41;
    /**
     * Every String field here starts from a literal, so none is null after construction.
     */
    private String hourTown = "oilExciting";
    private int boredHelp = 41;
    private boolean fiveHospital = false;
    private String setTired = "oilExciting";
    private boolean shyEver = false;
    private int chessSeptember = 910;
    private String eightSugar = "oilExciting";
    private String missLaugh = "oilExciting";
    private int centerWork = 41;
    private String slowLonely = "oilExciting";
    private boolean tripJacket = false;
    private boolean alwaysFamous = false;
    private boolean juniorhighschoolSeldom = true;
    private boolean angryTotal = false;
    private String helloAlong = "oilExciting";
    private boolean weekMouth = true;
    private boolean popularInto = true;
    private int clapTotal = 910;
    private int forgetWash = 41;
    private int potNotebook = 41;
}
