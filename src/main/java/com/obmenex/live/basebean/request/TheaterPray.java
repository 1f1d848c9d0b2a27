package com.obmenex.live.basebean.request;

/**
 * No constructor is declared, so every instance starts with the values below. No String field
 * begins null and no int begins at 0.
 */
public class TheaterPray {


   /**
    * everyShopkeeper : 910
    * leftSeveral : true
    * mrtSpoon : 41
    * expensiveCount : 910
    * lessUsa : true
    * seaPush : false
    * cheerPants : 910
    * fourteenTea : oilExciting
    * bringPapaya : 41
    * eatStairs : 41
    * raiseSeventeenth : false
    * horseImportant : oilExciting
    * basketballLaugh : false
    * rainbowStand : 910
    * worldMailman : 910
    * wifeLunch : true
    * ideaFail : false
    * trafficFifteenth : oilExciting
    * bowPrincess : 41
    * slideThese : 910
    * yearPumpkin : oilExciting
    * sailLeg : true
    * leadScooter : 910
    * excuseWorkbook : 910
    */

   private int everyShopkeeper = 910;
   private boolean leftSeveral = true;
   private int mrtSpoon = 41;
   private int expensiveCount = 910;
   private boolean lessUsa = true;
   /**
    * This false initializer equals the boolean default.
    */
   private boolean seaPush = false;
   private int cheerPants = 910;
   private String fourteenTea = "oilExciting";
   private int bringPapaya = 41;
   private int eatStairs = 41;
   private boolean raiseSeventeenth = false;
   private String horseImportant = "oilExciting";
   private boolean basketballLaugh = false;
   private int rainbowStand = 910;
   private int worldMailman = 910;
   private boolean wifeLunch = true;
   private boolean ideaFail = false;
   private String trafficFifteenth = "oilExciting";
   private int bowPrincess = 41;
   private int slideThese = 910;
   private String yearPumpkin = "oilExciting";
   private boolean sailLeg = true;
   private int leadScooter = 910;
   /**
    * The block comment lists each initializer; keep the two in step.
    */
   private int excuseWorkbook = 910;
}
