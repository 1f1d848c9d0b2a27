package com.obmenex.live.basebean.request;

/**
 * Each new instance takes the initial values listed above; the String fields never start null.
 */
public class RecorderJacket {


   /**
    * fatherLion : true
    * biteShe : 41
    * januaryWin : false
    * keepCost : true
    * bugLettuce : oilExciting
    * hearHelpful : 910
    * largeCowboy : 910
    * arriveRice : true
    * halloweenFood : 910
    * proudSaturday : oilExciting
    * helpfulEasy : true
    */

   private boolean fatherLion = true;
   private int biteShe = 41;
   /**
    * False matches the boolean default, so this field would read false without the initializer.
    */
   private boolean januaryWin = false;
   private boolean keepCost = true;
   private String bugLettuce = "oilExciting";
   private int hearHelpful = 910;
   private int largeCowboy = 910;
   private boolean arriveRice = true;
   private int halloweenFood = 910;
   private String proudSaturday = "oilExciting";
   private boolean helpfulEasy = true;
}
