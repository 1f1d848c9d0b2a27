/*
 * Defines a plain holder of two booleans and two strings, which the no-argument constructor sets
 * to the same fixed values for every instance.
 */
package com.obmenex.live.basebean.login;

public class PlantAgree {

    
    /**
     * importantNose : false
     * saladYellow : false
     * plantPackage : oilExciting
     * lanternGreen : oilExciting
     */

    private boolean importantNose;
    private boolean saladYellow;
    private String plantPackage;
    private String lanternGreen;


    public PlantAgree() {
        this.importantNose = false;
        this.saladYellow = false;
        this.plantPackage = "oilExciting";
        this.lanternGreen = "oilExciting";


    }


}
