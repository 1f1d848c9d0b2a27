package com.obmenex.live.basebean.request;

/**
 * Only the implicit constructor exists, so each instance starts with the listed values, and the
 * String field is non-null from the start.
 */
public class StupidTurkey {


   /**
    * insectEnough : 41
    * tonightDrawer : 910
    * chooseZebra : 41
    * followMedicine : 41
    * hurryBeach : true
    * departmentTop : true
    * auntProgram : 910
    * nineteenthHouse : 41
    * oftenWednesday : false
    * funnyPeacock : true
    * bankBench : false
    * violinHold : 41
    * buyDining : 910
    * snowmanCastle : false
    * candyTrouble : true
    * joyBehind : oilExciting
    * outSell : true
    * toTraffic : 41
    * underVisit : true
    */

   private int insectEnough = 41;
   private int tonightDrawer = 910;
   private int chooseZebra = 41;
   private int followMedicine = 41;
   private boolean hurryBeach = true;
   private boolean departmentTop = true;
   private int auntProgram = 910;
   private int nineteenthHouse = 41;
   /**
    * False matches the boolean default for this and the other false fields.
    */
   private boolean oftenWednesday = false;
   private boolean funnyPeacock = true;
   private boolean bankBench = false;
   private int violinHold = 41;
   private int buyDining = 910;
   private boolean snowmanCastle = false;
   private boolean candyTrouble = true;
   private String joyBehind = "oilExciting";
   private boolean outSell = true;
   private int toTraffic = 41;
   /**
    * Edit the block comment together with any initializer in this class.
    */
   private boolean underVisit = true;
}
