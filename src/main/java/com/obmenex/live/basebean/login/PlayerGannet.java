/*
 * Holds nine private fields: four ints, three booleans and two strings. The no-argument
 * constructor sets all of them to fixed values, so every instance starts out identical.
 */
package com.obmenex.live.basebean.login;

public class PlayerGannet {

    
    /**
     * sharkProud : 41
     * sailSit : 41
     * glueFruit : oilExciting
     * beachTheater : 910
     * tooWhether : false
     * spiderTomato : true
     * afraidWe : false
     * cousinCook : oilExciting
     * supermarketBee : 910
     */

    private int sharkProud;
    private int sailSit;
    private String glueFruit;
    private int beachTheater;
    private boolean tooWhether;
    private boolean spiderTomato;
    private boolean afraidWe;
    private String cousinCook;
    private int supermarketBee;


    /**
     * These values match the block comment above the fields, so changing one here without also
     * updating that block makes the two disagree.
     */
    public PlayerGannet() {
        this.sharkProud = 41;
        this.sailSit = 41;
        this.glueFruit = "oilExciting";
        this.beachTheater = 910;
        this.tooWhether = false;
        this.spiderTomato = true;
        this.afraidWe = false;
        this.cousinCook = "oilExciting";
        this.supermarketBee = 910;


    }


}
