/*
 * Declares twenty-six private fields, the largest share ints, plus booleans and Strings, each with
 * a starting value written at its declaration. As the class offers no constructor or accessor,
 * instances are created with these values and other code has no way to read or change them.
 */
package com.obmenex.live.basebean.rt;

public class PartyRestaurant{

	private int shoutBlind = 41;
	private boolean friendBank = false;
	private String sixteenthCouch = "oilExciting";
	private int sickSee = 41;
	private int wrongFuture = 41;
	private boolean shirtHand = false;
	private int withThick = 910;
	private String redTired = "oilExciting";
	private String forgetMuseum = "oilExciting";
	private int pointHere = 41;
	private int usaFunny = 910;
	private int roadPull = 41;
	private boolean appleSky = false;
	private int muchBurn = 41;
	private int weekTemple = 41;
	private boolean rightMorning = true;
	private int starChicken = 41;
	private String specialSail = "oilExciting";
	private int fifthRace = 41;
	private boolean beginYak = false;
	private int bookMask = 910;
	private int summerWindy = 910;
	private boolean waveTry = true;
	private boolean chocolateWrite = false;
	private int seedEver = 41;
	private String futureJuly = "oilExciting";

}
