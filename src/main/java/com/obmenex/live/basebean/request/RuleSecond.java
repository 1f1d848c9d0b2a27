package com.obmenex.live.basebean.request;

/**
 * No constructor is declared, so every instance starts with the values below, and all String
 * fields begin non-null.
 */
public class RuleSecond {

   /**
    * yardSupermarket : oilExciting
    * hamStamp : 41
    * timeLie : true
    * wearHeart : 41
    * seldomHorse : 41
    * sisterTwo : true
    * eachPull : false
    * restQuick : oilExciting
    * magicTo : oilExciting
    * giftMiss : 910
    * twelfthRock : oilExciting
    * keyLeast : 910
    * muleHoney : false
    * whoKnee : true
    * orangeHeadache : 41
    * monkeyWildcat : 910
    * faceSick : true
    * behindMusic : false
    * sixtyHate : 910
    * badmintonHappy : 910
    * ofPast : oilExciting
    * highConvenient : true
    * squareRabbit : 910
    * momentNoodle : false
    * spellPants : 910
    * theaterClerk : 910
    * pinkNote : oilExciting
    * houseYou : oilExciting
    */

   private String yardSupermarket = "oilExciting";
   private int hamStamp = 41;
   private boolean timeLie = true;
   private int wearHeart = 41;
   private int seldomHorse = 41;
   private boolean sisterTwo = true;
   /**
    * False equals the boolean default, so this initializer only records the starting value.
    */
   private boolean eachPull = false;
   private String restQuick = "oilExciting";
   private String magicTo = "oilExciting";
   private int giftMiss = 910;
   private String twelfthRock = "oilExciting";
   private int keyLeast = 910;
   private boolean muleHoney = false;
   private boolean whoKnee = true;
   private int orangeHeadache = 41;
   private int monkeyWildcat = 910;
   private boolean faceSick = true;
   private boolean behindMusic = false;
   private int sixtyHate = 910;
   private int badmintonHappy = 910;
   private String ofPast = "oilExciting";
   private boolean highConvenient = true;
   private int squareRabbit = 910;
   private boolean momentNoodle = false;
   private int spellPants = 910;
   private int theaterClerk = 910;
   private String pinkNote = "oilExciting";
   /**
    * The block comment mirrors every initializer here; edit both together.
    */
   private String houseYou = "oilExciting";
}
