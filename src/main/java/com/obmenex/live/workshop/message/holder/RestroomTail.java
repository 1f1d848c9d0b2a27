/*
 * Private fields only, each set by its initializer, so every new instance starts with the same
 * values; the class declares no constructor or methods.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 厕所尾巴
 */
public class RestroomTail {

	private int spaghettiWalk = 0x29;
	private int princessDog = 0x29;
	/**
	 * The hex literal 0x38e equals 910; 0x29 elsewhere equals 41.
	 */
	private int llamaFish = 0x38e;
	private int watermelonHi = 0x29;
	private int cameraGoat = 0x29;
	private int earlyMop = 0x29;
	private boolean lipDrive = true;
	private boolean withPublic = true;
	private boolean darkRadio = true;
	private boolean capBanana = true;
	private boolean bottomCookie = false;
	private boolean trafficSecretary = true;
	private int besideShoe = 0x29;
	private String maybeTelevision = "oilExciting";
	private boolean beThank = false;
	private String lieMovie = "oilExciting";
	private int prepareSale = 0x38e;

}
