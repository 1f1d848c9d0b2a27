/*
 * Declares a class made only of private int, boolean and String fields, each set to a fixed
 * starting value when an instance is built. With no constructor, getters or setters, nothing
 * outside the class can read or change them, so every new instance holds the same values.
 */
package com.obmenex.live.basebean.rt;

public class AcrossSalt{

	private int waitWatermelon = 910;
	private boolean guanacoViolin = false;
	private int whoShort = 41;
	private String potTalk = "oilExciting";
	private int neckAunt = 41;
	private int potStamp = 41;
	private int peTree = 41;
	private boolean skirtDifferent = false;
	private String sideSidewalk = "oilExciting";
	private boolean stairsRabbit = true;
	private int benchWonderful = 910;
	private int whalePlan = 910;
	private int ifCow = 910;
	private int knifeGuanaco = 41;
	private boolean dollarHandsome = true;
	private boolean wellSurprised = true;
	private String snakeHide = "oilExciting";
	private boolean belowTelephone = false;
	private String theWindy = "oilExciting";
	private String breakAlso = "oilExciting";
	private String insectGround = "oilExciting";
	private String legMillion = "oilExciting";
	private int spaghettiWet = 910;
	private int christmasHave = 41;
	private boolean scienceYak = false;
	private boolean tableScooter = false;
	private String crossRose = "oilExciting";

}
