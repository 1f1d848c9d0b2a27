package com.obmenex.live.basebean.request;

/**
 * Both booleans start false, their Java default; the int starts at 41, not 0.
 */
public class ThoroughbredFree {


   /**
    * reporterFeed : 41
    * earYet : false
    * knowSunny : false
    */

   private int reporterFeed = 41;
   private boolean earYet = false;
   private boolean knowSunny = false;
}
