/*
 * Declares twenty-four private fields, mostly ints, alongside a few booleans and Strings, each
 * given its value in the declaration. Because the class has no methods and no explicit
 * constructor, instances are created with these values and keep them, as nothing outside can
 * modify them.
 */
package com.obmenex.live.basebean.rt;

public class GazelleReal{

	private boolean zooAirport = true;
	private String wrongBring = "oilExciting";
	private boolean livingroomFarm = false;
	private int leadDrawer = 910;
	private int hillNineteenth = 41;
	private int orangeVery = 41;
	private int windyAnyone = 910;
	private int heyGuitar = 41;
	private int leastJuice = 41;
	private int healthyRock = 910;
	private int topCookie = 910;
	private int baseballSorry = 41;
	private int hitGame = 910;
	private int yetDream = 910;
	private int pieNoodle = 910;
	private String sisterThe = "oilExciting";
	private boolean betweenTreat = false;
	private boolean peopleThen = true;
	private boolean youngSpeak = true;
	private String nameTwelfth = "oilExciting";
	private int numberRow = 910;
	private boolean paintFail = false;
	private int jumpCap = 41;
	private String modernDream = "oilExciting";

}
