/*
 * Keeps two boolean flags, which the constructor always sets to true for every new instance.
 */
package com.obmenex.live.basebean.login;

public class PonyDish {

    /**
     * heiferFlower : true
     * redAge : true
     */

    private boolean heiferFlower;
    private boolean redAge;


    public PonyDish() {
        this.heiferFlower = true;
        this.redAge = true;


    }
    
    
}
