package com.obmenex.live.basebean.request;

/**
 * Only the implicit constructor exists, so every instance begins with the values listed in the
 * block comment.
 */
public class PlateBefore {
   /**
    * besideCookie : true
    * mapSail : 910
    * whaleDaughter : 41
    * hamWoodcock : 910
    * cellphoneBreakfast : true
    * eitherStill : true
    * millionCook : false
    * forkBored : true
    * mileTime : 910
    * thisRestaurant : true
    * englishPapaya : 910
    * halfName : true
    * hogSouth : oilExciting
    * autumnWake : 41
    */

   private boolean besideCookie = true;
   private int mapSail = 910;
   private int whaleDaughter = 41;
   private int hamWoodcock = 910;
   private boolean cellphoneBreakfast = true;
   private boolean eitherStill = true;
   /**
    * False matches the Java default for boolean, so dropping this initializer keeps the same
    * value.
    */
   private boolean millionCook = false;
   private boolean forkBored = true;
   private int mileTime = 910;
   private boolean thisRestaurant = true;
   private int englishPapaya = 910;
   private boolean halfName = true;
   private String hogSouth = "oilExciting";
   private int autumnWake = 41;
}
