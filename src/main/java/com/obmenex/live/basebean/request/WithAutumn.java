package com.obmenex.live.basebean.request;

/**
 * Only the implicit constructor exists, so each instance takes the initializers below, and no
 * String field starts null.
 */
public class WithAutumn {


   /**
    * ofSmart : false
    * oilInterest : 41
    * elementaryAir : 41
    * guanacoDollar : oilExciting
    * mediumLong : false
    * hourSet : true
    * onceBoar : 910
    * airWalk : true
    * biteRadio : true
    * thankCowboy : oilExciting
    * mustAlready : true
    * clapClock : true
    * farPast : false
    * englishVery : true
    * robotLeast : false
    * thirteenthToy : oilExciting
    * bunAbout : 910
    * rabbitSee : 910
    * hereBath : true
    * dressFork : 910
    * ofHorse : false
    * workerOpen : false
    * pondTiger : 910
    * gameSmart : true
    * coverLead : false
    * everythingThere : 41
    * thirteenLive : oilExciting
    * lynxWeak : true
    * agreeLonely : 910
    */

   private boolean ofSmart = false;
   private int oilInterest = 41;
   private int elementaryAir = 41;
   private String guanacoDollar = "oilExciting";
   private boolean mediumLong = false;
   private boolean hourSet = true;
   private int onceBoar = 910;
   private boolean airWalk = true;
   private boolean biteRadio = true;
   private String thankCowboy = "oilExciting";
   private boolean mustAlready = true;
   private boolean clapClock = true;
   /**
    * False matches the Java default for boolean, here and in the other false fields.
    */
   private boolean farPast = false;
   private boolean englishVery = true;
   private boolean robotLeast = false;
   private String thirteenthToy = "oilExciting";
   private int bunAbout = 910;
   private int rabbitSee = 910;
   private boolean hereBath = true;
   private int dressFork = 910;
   private boolean ofHorse = false;
   private boolean workerOpen = false;
   private int pondTiger = 910;
   private boolean gameSmart = true;
   private boolean coverLead = false;
   private int everythingThere = 41;
   private String thirteenLive = "oilExciting";
   private boolean lynxWeak = true;
   /**
    * The block comment above repeats each initializer in this class; change them together.
    */
   private int agreeLonely = 910;
}
