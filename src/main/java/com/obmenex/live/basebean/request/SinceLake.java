/*
 * Groups two int fields and two boolean fields, each given a fixed start value, with no methods to
 * read or change them.
 */
package com.obmenex.live.basebean.request;

public class SinceLake {
   /**
    * fullStop : 41
    * inviteTub : true
    * possibleThirteen : 910
    * wonderfulAnimal : true
    */

   private int fullStop = 41;
   private boolean inviteTub = true;
   private int possibleThirteen = 910;
   private boolean wonderfulAnimal = true;
}
