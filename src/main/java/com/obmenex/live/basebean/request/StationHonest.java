package com.obmenex.live.basebean.request;

/**
 * Each instance begins with the values listed above. No String field starts null and no int starts
 * at 0.
 */
public class StationHonest {


   /**
    * milkYear : 41
    * hikeCountry : 41
    * stupidHealth : 910
    * diningFail : oilExciting
    * keepShorts : true
    * spendGarbage : 910
    * blueBowl : 910
    * fifteenthChalk : 41
    * lidOther : 41
    * ringPoint : true
    * rulerSheep : false
    * heartExcited : 41
    * bossTaiwan : oilExciting
    * loveCute : 910
    * clockArt : false
    * cowPolice : true
    * findHonest : true
    * tripBug : oilExciting
    * tigerMuch : 910
    * picnicSweet : true
    */

   private int milkYear = 41;
   private int hikeCountry = 41;
   private int stupidHealth = 910;
   private String diningFail = "oilExciting";
   private boolean keepShorts = true;
   private int spendGarbage = 910;
   private int blueBowl = 910;
   private int fifteenthChalk = 41;
   private int lidOther = 41;
   private boolean ringPoint = true;
   /**
    * These false initializers equal the boolean default.
    */
   private boolean rulerSheep = false;
   private int heartExcited = 41;
   private String bossTaiwan = "oilExciting";
   private int loveCute = 910;
   private boolean clockArt = false;
   private boolean cowPolice = true;
   private boolean findHonest = true;
   private String tripBug = "oilExciting";
   private int tigerMuch = 910;
   /**
    * The block comment repeats each initializer, so update it along with any value here.
    */
   private boolean picnicSweet = true;
}
