package com.obmenex.live.basebean.request;

/**
 * Instances begin with the values listed in the block comment; none of the String fields starts
 * null.
 */
public class SickMusic {


   /**
    * playerPheasantvgrousevpartridge : 41
    * giveWall : false
    * rollerTrouble : oilExciting
    * excuseFun : 910
    * heiferRoller : 41
    * listPerson : 41
    * hillHeart : false
    * ghostPin : oilExciting
    * trainTowel : 910
    * mrsRemember : oilExciting
    * waterWhite : 910
    * dollCute : 41
    * bedTooth : 41
    * knockSoon : false
    * eighthComfortable : oilExciting
    * hillBear : oilExciting
    * farPaper : false
    */

   private int playerPheasantvgrousevpartridge = 41;
   /**
    * False is also the boolean default, so this initializer does not change the starting value.
    */
   private boolean giveWall = false;
   private String rollerTrouble = "oilExciting";
   private int excuseFun = 910;
   private int heiferRoller = 41;
   private int listPerson = 41;
   private boolean hillHeart = false;
   private String ghostPin = "oilExciting";
   private int trainTowel = 910;
   private String mrsRemember = "oilExciting";
   private int waterWhite = 910;
   private int dollCute = 41;
   private int bedTooth = 41;
   private boolean knockSoon = false;
   private String eighthComfortable = "oilExciting";
   private String hillBear = "oilExciting";
   private boolean farPaper = false;
}
