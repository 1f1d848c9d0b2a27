/*
 * Holds twenty-seven private fields of boolean, int and String type, four of them Strings, each
 * initialised in its declaration. The class declares neither a constructor nor any method, so the
 * default constructor applies these values and they stay out of reach of all other code, leaving
 * every instance in the same state.
 */
package com.obmenex.live.basebean.rt;

public class RainyRobot{

	private boolean quarterBook = true;
	private int windySeventh = 910;
	private boolean tallSay = true;
	private String becomeShirt = "oilExciting";
	private boolean longChopsticks = true;
	private int ponyFall = 910;
	private int yetQuite = 41;
	private int trainLove = 910;
	private boolean hotdogSmart = true;
	private boolean headacheBath = false;
	private int machineTo = 41;
	private boolean cheatCount = false;
	private int shipHat = 41;
	private String sadSummer = "oilExciting";
	private int mouthWorker = 910;
	private int cookSentence = 910;
	private boolean deadWin = true;
	private boolean sellHouse = true;
	private boolean gramPaper = true;
	private int helloRaise = 910;
	private int thenTennis = 41;
	private boolean prizeVoice = false;
	private int januarySpecial = 910;
	private String purpleMoney = "oilExciting";
	private boolean tenSet = true;
	private String zebraForeign = "oilExciting";
	private boolean sheAmerican = false;

}
