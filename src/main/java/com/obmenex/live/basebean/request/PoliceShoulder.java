package com.obmenex.live.basebean.request;

/**
 * Instances start with the defaults listed below. The String fields begin non-null, and each int
 * begins at 41 or 910 rather than 0.
 */
public class PoliceShoulder {
   /**
    * amTape : oilExciting
    * whoHusband : 41
    * beThing : oilExciting
    * pantsReporter : 41
    * packageBed : false
    * nurseBridge : 910
    * proudLove : false
    * pushArrive : oilExciting
    * soonBrother : false
    * lastHey : false
    * bikeSir : 910
    * icecreamTidy : true
    * problemStore : 910
    * saltJuly : 910
    * smallMistake : 910
    * thinkMule : 910
    * togetherFour : 910
    * dieGazelle : oilExciting
    * danceDraw : oilExciting
    * parkRailroad : 910
    * pastArrive : 910
    */

   private String amTape = "oilExciting";
   private int whoHusband = 41;
   private String beThing = "oilExciting";
   private int pantsReporter = 41;
   /**
    * Explicit false is the same as the boolean default for this field.
    */
   private boolean packageBed = false;
   private int nurseBridge = 910;
   private boolean proudLove = false;
   private String pushArrive = "oilExciting";
   private boolean soonBrother = false;
   private boolean lastHey = false;
   private int bikeSir = 910;
   private boolean icecreamTidy = true;
   private int problemStore = 910;
   private int saltJuly = 910;
   private int smallMistake = 910;
   private int thinkMule = 910;
   private int togetherFour = 910;
   private String dieGazelle = "oilExciting";
   private String danceDraw = "oilExciting";
   private int parkRailroad = 910;
   private int pastArrive = 910;
}
