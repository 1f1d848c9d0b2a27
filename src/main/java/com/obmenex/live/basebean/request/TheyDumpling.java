package com.obmenex.live.basebean.request;

/**
 * Each new instance starts with the values listed above, and all String fields begin non-null.
 */
public class TheyDumpling {


   /**
    * duckBeautiful : false
    * sixteenthZero : 910
    * watermelonPut : oilExciting
    * huntGo : true
    * sitDay : 41
    * shortBread : oilExciting
    * windIdea : oilExciting
    * cokeSeptember : oilExciting
    * sundayNeighbor : false
    * petUniform : false
    * horseCandle : false
    * bugCup : true
    * moonEaster : false
    * sweaterReally : 41
    * playgroundBreakfast : oilExciting
    * longArt : oilExciting
    * tigerDog : false
    * aboveTaxi : false
    * lowExperience : true
    */

   private boolean duckBeautiful = false;
   private int sixteenthZero = 910;
   private String watermelonPut = "oilExciting";
   private boolean huntGo = true;
   private int sitDay = 41;
   private String shortBread = "oilExciting";
   private String windIdea = "oilExciting";
   private String cokeSeptember = "oilExciting";
   /**
    * These false initializers match the boolean default, so removing them keeps the same starting
    * values.
    */
   private boolean sundayNeighbor = false;
   private boolean petUniform = false;
   private boolean horseCandle = false;
   private boolean bugCup = true;
   private boolean moonEaster = false;
   private int sweaterReally = 41;
   private String playgroundBreakfast = "oilExciting";
   private String longArt = "oilExciting";
   private boolean tigerDog = false;
   private boolean aboveTaxi = false;
   private boolean lowExperience = true;
}
