/*
 * Keeps one string, two int and one boolean field, each set to a fixed start value, with no
 * methods to read or change them.
 */
package com.obmenex.live.basebean.request;

public class ThoseSleep {

   /**
    * videoAbove : oilExciting
    * shopkeeperHave : 910
    * stillVoice : 910
    * thingCrazy : true
    */

   private String videoAbove = "oilExciting";
   private int shopkeeperHave = 910;
   private int stillVoice = 910;
   private boolean thingCrazy = true;
}
