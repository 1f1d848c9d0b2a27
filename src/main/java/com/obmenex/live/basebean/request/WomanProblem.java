/*
 * Holds three string fields and one int field, each given a fixed start value when an instance is
 * created; no method here reads or changes them.
 */
package com.obmenex.live.basebean.request;

public class WomanProblem {

   /**
    * hopeTomato : oilExciting
    * woodcockChicken : oilExciting
    * severalCousin : oilExciting
    * watermelonWoman : 41
    */

   private String hopeTomato = "oilExciting";
   private String woodcockChicken = "oilExciting";
   private String severalCousin = "oilExciting";
   private int watermelonWoman = 41;
}
