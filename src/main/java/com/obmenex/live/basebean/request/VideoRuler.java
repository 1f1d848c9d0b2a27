/*
 * Holds one int and one boolean field with fixed start values and no accessors.
 */
package com.obmenex.live.basebean.request;

public class VideoRuler {

   /**
    * safeSpend : 910
    * languageHate : false
    */

   private int safeSpend = 910;
   private boolean languageHate = false;
}
