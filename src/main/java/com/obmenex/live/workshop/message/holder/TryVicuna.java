/*
 * Twenty-four private fields with constant initializers set the state each new instance begins in;
 * no constructor or methods are declared to alter it.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 试图羊驼
 */
public class TryVicuna {

	/**
	 * Fields set to false would hold the boolean default anyway; the explicit initializer only
	 * assigns that same value again during construction.
	 */
	private boolean brotherRhinoceros = false;
	private int juniorhighschoolBelt = 0x29;
	private boolean treatShorts = false;
	private int diningVegetable = 0x29;
	private boolean pointRace = false;
	private int juiceWeak = 0x38e;
	private boolean takeHere = false;
	private int thickSlide = 0x29;
	private boolean seventeenthSidewalk = true;
	private int snackGood = 0x29;
	private String anyDie = "oilExciting";
	private String hogSeat = "oilExciting";
	private int wakePocket = 0x29;
	private boolean townFact = false;
	private String usefulParty = "oilExciting";
	private boolean seatTo = true;
	private boolean steakChess = true;
	private int lynxHeart = 0x29;
	private String strangePeacock = "oilExciting";
	private boolean welcomeDuck = true;
	private int longSeason = 0x29;
	private int veryHide = 0x38e;
	private boolean morePicnic = true;
	private int anotherWay = 0x29;
}
