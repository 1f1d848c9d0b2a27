package com.obmenex.live.basebean.request;

/**
 * Each new instance starts with these values; neither String field starts null.
 */
public class PearLess {

   /**
    * answerSomeone : oilExciting
    * ableSecretary : 41
    * interestTelephone : oilExciting
    * saltTrip : true
    */

   private String answerSomeone = "oilExciting";
   private int ableSecretary = 41;
   private String interestTelephone = "oilExciting";
   private boolean saltTrip = true;
}
