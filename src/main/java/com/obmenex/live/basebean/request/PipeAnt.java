package com.obmenex.live.basebean.request;

/**
 * No constructor is declared, so Java's default one builds each instance and every field takes the
 * initializer below. No String field here starts null.
 */
public class PipeAnt {


   /**
    * noodleGround : false
    * nobodyNod : 41
    * weakEar : 41
    * pigletInterview : oilExciting
    * letterScreen : true
    * theaterHotel : oilExciting
    * elephantOn : false
    * experienceMeeting : false
    * hiCatch : false
    * chooseWeather : true
    * uncleRose : true
    * neverPlate : true
    * crazyCowboy : true
    * workFood : 910
    * smallInto : oilExciting
    * photoFamily : true
    * pmGrade : 41
    * bossBake : true
    * thoseBed : 910
    * nearBlack : true
    * oldWinter : 41
    * borrowEight : oilExciting
    * otherLynx : false
    * lifeSpaghetti : 41
    */

   private boolean noodleGround = false;
   /**
    * The block comment above repeats each initializer; change both together so they stay in step.
    */
   private int nobodyNod = 41;
   private int weakEar = 41;
   private String pigletInterview = "oilExciting";
   private boolean letterScreen = true;
   private String theaterHotel = "oilExciting";
   private boolean elephantOn = false;
   private boolean experienceMeeting = false;
   private boolean hiCatch = false;
   private boolean chooseWeather = true;
   private boolean uncleRose = true;
   private boolean neverPlate = true;
   private boolean crazyCowboy = true;
   private int workFood = 910;
   private String smallInto = "oilExciting";
   private boolean photoFamily = true;
   private int pmGrade = 41;
   private boolean bossBake = true;
   private int thoseBed = 910;
   private boolean nearBlack = true;
   private int oldWinter = 41;
   private String borrowEight = "oilExciting";
   private boolean otherLynx = false;
   private int lifeSpaghetti = 41;
}
