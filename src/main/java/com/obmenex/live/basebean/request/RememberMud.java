package com.obmenex.live.basebean.request;

/**
 * Fields start as listed below; the String field starts non-null.
 */
public class RememberMud {

   /**
    * medicineSleep : true
    * moveLynx : 910
    * fixOf : true
    * waterTeenager : false
    * clerkSlide : false
    * airplaneHeifer : 41
    * heartPork : oilExciting
    * saltHead : 41
    */

   private boolean medicineSleep = true;
   private int moveLynx = 910;
   private boolean fixOf = true;
   /**
    * These two false initializers equal the boolean default.
    */
   private boolean waterTeenager = false;
   private boolean clerkSlide = false;
   private int airplaneHeifer = 41;
   private String heartPork = "oilExciting";
   private int saltHead = 41;
}
