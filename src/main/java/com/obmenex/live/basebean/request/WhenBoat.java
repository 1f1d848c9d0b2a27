package com.obmenex.live.basebean.request;

/**
 * No constructor is declared, so every instance begins with the values below, and all String
 * fields start non-null.
 */
public class WhenBoat {


   /**
    * nationalBathroom : 41
    * riverPair : 910
    * rocSlow : true
    * exercisePostoffice : true
    * dearMedium : true
    * clerkPage : oilExciting
    * pinkLie : oilExciting
    * trashAnother : 910
    * blueDrive : oilExciting
    * bedOx : true
    * frontBoat : oilExciting
    * failExcuse : false
    * notFisherman : oilExciting
    * fatSnowy : true
    * foxFrenchfries : 910
    * coolNear : oilExciting
    * juiceEye : 910
    * letterNobody : oilExciting
    * daughterNote : oilExciting
    * rulerPlayground : oilExciting
    * newPostoffice : false
    */

   private int nationalBathroom = 41;
   private int riverPair = 910;
   private boolean rocSlow = true;
   private boolean exercisePostoffice = true;
   private boolean dearMedium = true;
   private String clerkPage = "oilExciting";
   private String pinkLie = "oilExciting";
   private int trashAnother = 910;
   private String blueDrive = "oilExciting";
   private boolean bedOx = true;
   private String frontBoat = "oilExciting";
   /**
    * This false initializer matches the boolean default.
    */
   private boolean failExcuse = false;
   private String notFisherman = "oilExciting";
   private boolean fatSnowy = true;
   private int foxFrenchfries = 910;
   private String coolNear = "oilExciting";
   private int juiceEye = 910;
   private String letterNobody = "oilExciting";
   private String daughterNote = "oilExciting";
   private String rulerPlayground = "oilExciting";
   /**
    * The block comment repeats every initializer; edit both together.
    */
   private boolean newPostoffice = false;
}
