/*
 * Twenty-nine private int, boolean and String fields, each with a constant initializer, so all
 * instances begin in one identical state; the class has no constructor or methods.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 短裤圆
 */
public class ShortsCircle {

	/**
	 * The int fields here take only 0x38e (910) or 0x29 (41).
	 */
	private int lettuceTaiwan = 0x38e;
	private String singerMarker = "oilExciting";
	private String elephantAnt = "oilExciting";
	private int noodleMore = 0x38e;
	private int surprisedGhost = 0x38e;
	private int findKiss = 0x29;
	private int thoseAbove = 0x38e;
	private int drumBell = 0x38e;
	/**
	 * An explicit false matches the boolean default, but the initializer still runs on each
	 * construction, after the implicit super call.
	 */
	private boolean fewSnowy = false;
	private int teenagerInvite = 0x38e;
	private int hurtBank = 0x29;
	private boolean bookstoreRoom = false;
	private boolean thoughHot = true;
	private boolean fatDirty = true;
	private int hobbyNovember = 0x29;
	private boolean restaurantList = false;
	private String farmerEngineer = "oilExciting";
	private boolean skirtBored = true;
	private String guavaHere = "oilExciting";
	private int combCourse = 0x38e;
	private boolean elseTwenty = false;
	private int rulerToast = 0x29;
	private int fortyTooth = 0x29;
	private String gannetMay = "oilExciting";
	private int yesGrass = 0x38e;
	private int doctorMr = 0x29;
	private int otherFew = 0x29;
	private boolean hurrySoup = false;
	private boolean whiteBald = true;

}
