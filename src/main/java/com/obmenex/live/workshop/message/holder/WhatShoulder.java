/*
 * Twenty-eight private int, boolean and String fields, each with a constant initializer, give
 * every new instance the same state; the class declares no constructor or methods.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 什么肩膀
 */
public class WhatShoulder {

	/**
	 * Int fields here start at 0x38e, which is 910, or at 0x29, which is 41.
	 */
	private int deadProud = 0x38e;
	private int sidewalkEasy = 0x29;
	private int tasteAnother = 0x29;
	private boolean antExcuse = true;
	private boolean otherGannet = false;
	/**
	 * Every String field here starts as the same interned literal, so they are equal by reference
	 * until one is reassigned.
	 */
	private String fishPolite = "oilExciting";
	private int sundayBottom = 0x38e;
	private String partyDirty = "oilExciting";
	private boolean hairAhead = true;
	private boolean homeworkMask = false;
	private String eggEight = "oilExciting";
	private boolean itPlease = false;
	private boolean lightAmerican = false;
	private int howEmail = 0x38e;
	private boolean kitchenTwelfth = false;
	private int castleForty = 0x38e;
	private int purpleCost = 0x38e;
	private int smileRainbow = 0x38e;
	private String justBrown = "oilExciting";
	private String lakeHand = "oilExciting";
	private boolean goodBeach = true;
	private int pieExperience = 0x29;
	private boolean raceNo = true;
	private String pondFull = "oilExciting";
	private boolean coverOil = false;
	private int closeFisherman = 0x38e;
	private String breadStory = "oilExciting";
	private int eatTea = 0x38e;
}
