package com.obmenex.live.basebean.request;

/**
 * Both String fields start non-null; the boolean starts false, its Java default.
 */
public class RulerStop {

   /**
    * lovelyBlanket : oilExciting
    * seaMask : oilExciting
    * visitBusinessman : false
    */

   private String lovelyBlanket = "oilExciting";
   private String seaMask = "oilExciting";
   private boolean visitBusinessman = false;
}
