package com.obmenex.live.basebean.request;

/**
 * Each instance starts with the values listed above; no String field begins null.
 */
public class SeatPray {


   /**
    * ticketTurkey : 41
    * eighteenBasketball : false
    * singBeef : oilExciting
    * raceFriend : 910
    * robotNose : true
    * mathSoup : 41
    * minuteYellow : true
    * commonWell : 41
    * shoutLazy : oilExciting
    * eggTemple : 910
    * couchArrive : false
    */

   private int ticketTurkey = 41;
   private boolean eighteenBasketball = false;
   private String singBeef = "oilExciting";
   private int raceFriend = 910;
   private boolean robotNose = true;
   private int mathSoup = 41;
   private boolean minuteYellow = true;
   private int commonWell = 41;
   private String shoutLazy = "oilExciting";
   private int eggTemple = 910;
   /**
    * This false initializer matches the boolean default.
    */
   private boolean couchArrive = false;
}
