/*
 * Declares twenty-four private fields, mostly booleans and ints with three Strings, each assigned
 * a literal starting value. No constructor or accessor is defined, so each instance begins with
 * exactly these values and no other class can read or change them.
 */
package com.obmenex.live.basebean.rt;

public class RainToy{

	private boolean thoroughbredTaxi = false;
	private boolean markerDrawer = false;
	private boolean bathroomBrother = true;
	private boolean answerThirty = true;
	private int libraryBalcony = 910;
	private int grassVicuna = 41;
	private boolean strangerKangaroo = true;
	private String horseCard = "oilExciting";
	private String yetQuick = "oilExciting";
	private int seatDuring = 41;
	private boolean raceFact = true;
	private boolean teamSick = true;
	private int thoseBlind = 41;
	private int heWhy = 910;
	private int ticketGlass = 910;
	private int understandHusband = 910;
	private boolean somewherePond = true;
	private boolean juneBird = true;
	private boolean eastSixteen = true;
	private String kneeNinety = "oilExciting";
	private int goodDrive = 910;
	private boolean becauseInteresting = false;
	private int playerElse = 41;
	private boolean skyBridge = false;

}
