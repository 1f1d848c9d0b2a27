/*
 * Keeps six private fields, which the constructor sets to fixed values: two ints at 910, one at
 * 41, a flag set to true and two strings. As a result, no field is left at its Java default.
 */
package com.obmenex.live.basebean.login;

public class StoreWaitress {

    /**
     * tripPray : 910
     * beefNo : 41
     * mostDirty : true
     * ofSkirt : oilExciting
     * buildWriter : oilExciting
     * aroundBrown : 910
     */

    private int tripPray;
    private int beefNo;
    private boolean mostDirty;
    private String ofSkirt;
    private String buildWriter;
    private int aroundBrown;


    public StoreWaitress() {
        this.tripPray = 910;
        this.beefNo = 41;
        this.mostDirty = true;
        this.ofSkirt = "oilExciting";
        this.buildWriter = "oilExciting";
        this.aroundBrown = 910;


    }
    
    
}
