/*
 * Declares twenty-seven private fields of int, boolean and String type, each given a literal value
 * at its declaration. The class defines no constructor and no methods, so the default constructor
 * sets these values and no code outside the class can read or replace them afterwards, leaving all
 * instances identical.
 */
package com.obmenex.live.basebean.rt;

public class LoseDesk{

	private int shipCousin = 910;
	private int everHair = 910;
	private boolean centimeterInterest = true;
	private String matterBecause = "oilExciting";
	private String wonderfulDark = "oilExciting";
	private boolean plantMailman = false;
	private String postofficeModern = "oilExciting";
	private boolean hangGarbage = false;
	private int trafficThey = 41;
	private String dirtyClean = "oilExciting";
	private int tenSurprise = 41;
	private int drumClass = 41;
	private boolean madSun = true;
	private int growSpend = 910;
	private int sayRoom = 910;
	private boolean officeGym = false;
	private boolean bringStupid = false;
	private boolean questionNod = true;
	private int cardScooter = 41;
	private int soupChina = 910;
	private boolean hillApple = false;
	private int trainUnder = 41;
	private boolean templeHave = true;
	private boolean sideSpider = false;
	private int lessonMonkey = 41;
	private String runBoar = "oilExciting";
	private int familyCare = 910;

}
