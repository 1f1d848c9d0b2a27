/*
 * Keeps nineteen private fields of boolean, int and String type, each set by its initializer. With
 * no constructor or methods, every instance starts with these values and nothing in the class
 * changes them.
 */
package com.obmenex.live.basebean;

public class ChocolateMarker {
  private boolean pearQuite = true;
  private int fishRuler = 910;
  private String careButterfly = "oilExciting";
  private boolean skyMean = false;
  private String homeSeason = "oilExciting";
  private String classmateMedium = "oilExciting";
  private boolean americanHog = true;
  private boolean televisionInterest = true;
  private boolean understandSun = false;
  private boolean campMr = false;
  private boolean exceptFat = false;
  private int nothingJob = 41;
  private boolean smallScooter = true;
  private String americaProgram = "oilExciting";
  private boolean weatherRule = false;
  private boolean lynxGannet = true;
  private boolean youGuanaco = false;
  private boolean gardenRoom = true;
  private int andElse = 41;
}
