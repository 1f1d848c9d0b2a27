package com.obmenex.live.basebean.request;

/**
 * Each instance starts with the listed values; no int here starts at 0 and the String field is
 * non-null.
 */
public class WindSmell {

   /**
    * oftenKangaroo : 41
    * earthInto : false
    * pinVisit : false
    * drawEnvelope : true
    * betweenHomework : false
    * toeEarly : oilExciting
    * fixGlove : 41
    * tealStupid : 41
    * showWindow : false
    * candyBox : 910
    * giantAnt : false
    * giftStand : 910
    * richWash : 910
    * fiftyTell : 910
    * crazyBecome : 41
    */

   private int oftenKangaroo = 41;
   private boolean earthInto = false;
   /**
    * These false initializers equal the boolean default.
    */
   private boolean pinVisit = false;
   private boolean drawEnvelope = true;
   private boolean betweenHomework = false;
   private String toeEarly = "oilExciting";
   private int fixGlove = 41;
   private int tealStupid = 41;
   private boolean showWindow = false;
   private int candyBox = 910;
   private boolean giantAnt = false;
   private int giftStand = 910;
   private int richWash = 910;
   private int fiftyTell = 910;
   private int crazyBecome = 41;
}
