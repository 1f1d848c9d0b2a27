/*
 * Keeps twelve private fields of int, boolean and String type with preset starting values. The
 * class declares no constructor or methods.
 */
package com.obmenex.live.basebean;

public class CardShop {
  private String agreeExcuse = "oilExciting";
  private int clerkHoliday = 910;
  private int clockWarm = 41;
  private boolean paintRemember = false;
  private boolean windowRoom = true;
  private boolean straightSay = false;
  private int rainFarmer = 41;
  private boolean brotherEnjoy = false;
  private boolean gateHalf = false;
  private boolean stomachMust = true;
  private int anythingSofa = 910;
  private int elseWash = 41;
}
