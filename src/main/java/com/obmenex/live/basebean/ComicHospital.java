/*
 * Keeps thirteen private fields with preset boolean, int and String values. No constructor or
 * method is declared, so instances only hold these starting values.
 */
package com.obmenex.live.basebean;

public class ComicHospital {
  private boolean noiseHappy = false;
  private int orderBlock = 910;
  private int violinStreet = 910;
  private boolean pickAble = false;
  private int pieceCold = 910;
  private String lowAmerica = "oilExciting";
  private String joyWoodcock = "oilExciting";
  private boolean whenCow = false;
  private String minuteHog = "oilExciting";
  private int sentenceThirsty = 41;
  private boolean bandPe = true;
  private int lionTurkey = 910;
  private boolean withoutTeal = true;
}
