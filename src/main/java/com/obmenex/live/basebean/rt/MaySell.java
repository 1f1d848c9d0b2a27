/*
 * Nineteen private fields, mixing ints, booleans and Strings, receive fixed values in their
 * declarations. With no methods declared, each instance starts with these values and they remain
 * inaccessible to other classes.
 */
package com.obmenex.live.basebean.rt;

public class MaySell{

	private int somethingHurry = 41;
	private boolean saveThirsty = false;
	private String starSign = "oilExciting";
	private String hundredStay = "oilExciting";
	private boolean exerciseGuy = true;
	private int orderJeans = 41;
	private int tomatoSeventeenth = 910;
	private boolean shoulderWhite = true;
	private boolean thisSix = true;
	private boolean spoonPrize = false;
	private String vicunaHi = "oilExciting";
	private String gameSmart = "oilExciting";
	private boolean abovePlayer = true;
	private String pantherEgg = "oilExciting";
	private int strangeSee = 41;
	private int orangePencil = 41;
	private boolean prizeFourteenth = false;
	private int teachSecretary = 910;
	private int rulePractice = 910;

}
