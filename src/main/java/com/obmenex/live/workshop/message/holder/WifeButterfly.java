/*
 * Thirteen private fields with constant initializers give every instance the same starting values;
 * no constructor or methods are declared.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 妻子蝴蝶
 */
public class WifeButterfly {

	private int laterWet = 0x29;
	/**
	 * 0x38e equals 910 and 0x29 equals 41 in decimal.
	 */
	private int lieWant = 0x38e;
	private int peacockHeadache = 0x38e;
	private int chalkApartment = 0x29;
	private int priceMistake = 0x29;
	private boolean fourteenthCandy = false;
	private String bugWind = "oilExciting";
	private boolean livingroomFox = true;
	private boolean whereEarly = false;
	private String feverFamily = "oilExciting";
	private boolean successfulPast = false;
	private int engineerPopcorn = 0x38e;
	private int buildHalloween = 0x29;
}
