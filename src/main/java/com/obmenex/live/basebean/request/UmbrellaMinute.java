package com.obmenex.live.basebean.request;

/**
 * Each instance starts with the listed values, so both String fields begin non-null.
 */
public class UmbrellaMinute {
   /**
    * vicunaHabit : 910
    * yesRoad : oilExciting
    * learnWallet : oilExciting
    * thoseMeet : 41
    * cheeseMilk : false
    */

   private int vicunaHabit = 910;
   private String yesRoad = "oilExciting";
   private String learnWallet = "oilExciting";
   private int thoseMeet = 41;
   private boolean cheeseMilk = false;
}
