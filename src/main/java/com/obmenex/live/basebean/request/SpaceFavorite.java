package com.obmenex.live.basebean.request;

/**
 * Only the implicit constructor builds instances, so every field starts at the initializer shown,
 * and both String fields begin non-null.
 */
public class SpaceFavorite {

   /**
    * earPencil : false
    * hippoFix : oilExciting
    * forgetGas : true
    * readMeeting : 910
    * catSurprised : true
    * wishImportant : 41
    * mudNeck : 910
    * rainbowSnow : false
    * everyoneLight : 41
    * nineteenthBookstore : 41
    * touchCheck : true
    * driveRobot : false
    * sizeWinter : oilExciting
    * spaghettiStrawberry : true
    * tomorrowRoad : false
    * boilFifteen : true
    * biteRun : 910
    * forOx : 910
    * fanFever : true
    * hardFever : 910
    * cheapArm : 41
    * dollarTub : false
    * finallyAlong : 910
    * waitClub : false
    * bornRope : 41
    * windyStart : 910
    * tripClear : 41
    * umbrellaThey : true
    */

   private boolean earPencil = false;
   private String hippoFix = "oilExciting";
   private boolean forgetGas = true;
   private int readMeeting = 910;
   private boolean catSurprised = true;
   private int wishImportant = 41;
   private int mudNeck = 910;
   /**
    * Explicit false matches the boolean default here and in the other false fields.
    */
   private boolean rainbowSnow = false;
   private int everyoneLight = 41;
   private int nineteenthBookstore = 41;
   private boolean touchCheck = true;
   private boolean driveRobot = false;
   private String sizeWinter = "oilExciting";
   private boolean spaghettiStrawberry = true;
   private boolean tomorrowRoad = false;
   private boolean boilFifteen = true;
   private int biteRun = 910;
   private int forOx = 910;
   private boolean fanFever = true;
   private int hardFever = 910;
   private int cheapArm = 41;
   private boolean dollarTub = false;
   private int finallyAlong = 910;
   private boolean waitClub = false;
   private int bornRope = 41;
   private int windyStart = 910;
   private int tripClear = 41;
   /**
    * Keep the block comment in step with these initializers, since it repeats each one.
    */
   private boolean umbrellaThey = true;
}
