package com.obmenex.live.basebean.request;

/**
 * The String field starts non-null; the first boolean starts false, its Java default.
 */
public class TaiwanPolite {


   /**
    * bakeryFourth : false
    * trickOnly : oilExciting
    * typhoonShe : true
    */

   private boolean bakeryFourth = false;
   private String trickOnly = "oilExciting";
   private boolean typhoonShe = true;
}
