package com.obmenex.live.basebean.request;

/**
 * Every instance is built by the implicit constructor with these initial values. Neither String
 * field ever starts null.
 */
public class PlaygroundMarket {


   /**
    * stupidFor : 41
    * favoriteLucky : true
    * girlHeat : 910
    * baseballExcept : 41
    * payPen : 910
    * pieceSchool : false
    * excellentNeighbor : false
    * goPoint : false
    * restroomExercise : oilExciting
    * wellEighty : 910
    * poundBoar : 41
    * lawyerPage : 41
    * classNoise : true
    * neighborThe : 910
    * easterStory : 41
    * boatTelevision : false
    * sayUnderstand : 41
    * kiteHi : true
    * cakeHistory : true
    * twelveYoung : 910
    * ableKnife : true
    * weatherGarden : false
    * wallGift : true
    * watchDo : 910
    * bornFire : false
    * copyPear : 41
    * shakePrice : oilExciting
    * slideTotal : 41
    * carryDragon : 910
    */

   private int stupidFor = 41;
   private boolean favoriteLucky = true;
   private int girlHeat = 910;
   private int baseballExcept = 41;
   private int payPen = 910;
   /**
    * These explicit false initializers equal the boolean default, so removing them changes
    * nothing.
    */
   private boolean pieceSchool = false;
   private boolean excellentNeighbor = false;
   private boolean goPoint = false;
   private String restroomExercise = "oilExciting";
   private int wellEighty = 910;
   private int poundBoar = 41;
   private int lawyerPage = 41;
   private boolean classNoise = true;
   private int neighborThe = 910;
   private int easterStory = 41;
   private boolean boatTelevision = false;
   private int sayUnderstand = 41;
   private boolean kiteHi = true;
   private boolean cakeHistory = true;
   private int twelveYoung = 910;
   private boolean ableKnife = true;
   private boolean weatherGarden = false;
   private boolean wallGift = true;
   private int watchDo = 910;
   private boolean bornFire = false;
   private int copyPear = 41;
   private String shakePrice = "oilExciting";
   private int slideTotal = 41;
   /**
    * The block comment lists every initializer in this class; edit it whenever a value here
    * changes.
    */
   private int carryDragon = 910;
}
