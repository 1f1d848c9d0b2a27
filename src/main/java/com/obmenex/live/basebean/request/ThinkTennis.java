package com.obmenex.live.basebean.request;

/**
 * Instances take these initial values from the implicit constructor; no String field starts null.
 */
public class ThinkTennis {


   /**
    * coffeeClock : oilExciting
    * roseEnd : oilExciting
    * numberTwo : false
    * ownNext : true
    * hardFood : 910
    * showCandle : 910
    * niceTree : true
    * callCity : oilExciting
    * handHalloween : false
    * emailPaste : false
    * oftenBox : false
    * gasHill : oilExciting
    * novemberSweater : oilExciting
    * gannetWait : false
    * eastCowboy : oilExciting
    * streetRing : true
    * badHike : true
    * prizeLike : 910
    */

   private String coffeeClock = "oilExciting";
   private String roseEnd = "oilExciting";
   /**
    * False here and in the other false fields equals the boolean default.
    */
   private boolean numberTwo = false;
   private boolean ownNext = true;
   private int hardFood = 910;
   private int showCandle = 910;
   private boolean niceTree = true;
   private String callCity = "oilExciting";
   private boolean handHalloween = false;
   private boolean emailPaste = false;
   private boolean oftenBox = false;
   private String gasHill = "oilExciting";
   private String novemberSweater = "oilExciting";
   private boolean gannetWait = false;
   private String eastCowboy = "oilExciting";
   private boolean streetRing = true;
   private boolean badHike = true;
   private int prizeLike = 910;
}
