/*
 * Keeps three private fields with preset values and declares no methods.
 */
package com.obmenex.live.basebean;

public class AngryPack {
  private String yesWorry = "oilExciting";
  private String waiterWhere = "oilExciting";
  private boolean weekendOrder = false;
}
