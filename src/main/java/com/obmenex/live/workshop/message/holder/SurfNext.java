/*
 * Twenty-four private fields with constant initializers set the state each new instance starts in;
 * the class declares no constructor or methods, so nothing in it alters them.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 冲浪下
 */
public class SurfNext {

	private boolean knifeCount = true;
	private int saladShark = 0x29;
	private int shipElephant = 0x29;
	private int sweetHandsome = 0x38e;
	private int freshSee = 0x29;
	/**
	 * The String fields share one literal, which Java interns, so all of them refer to the same
	 * object at construction.
	 */
	private String bringThree = "oilExciting";
	private int happenStill = 0x38e;
	private boolean wellProgram = false;
	private int ageFor = 0x38e;
	private int noteFollow = 0x29;
	private boolean clothesCouch = false;
	private boolean hateWin = false;
	private boolean washWildcat = true;
	private boolean blowStudent = false;
	private boolean famousProblem = false;
	private int moonNumber = 0x29;
	private int leastPhoto = 0x29;
	private boolean swimCentimeter = true;
	private boolean factoryPicnic = true;
	private String smilePark = "oilExciting";
	private int uniformAlso = 0x29;
	private int cheeseFall = 0x29;
	private String beeWrite = "oilExciting";
	private String wetWeather = "oilExciting";
}
