/*
 * Twenty-six private fields with constant initializers fix the state each new instance starts in,
 * and the class declares nothing that changes it afterward.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 怀特发生
 */
public class WhiteHappen {

	private boolean soCat = true;
	private int blockHand = 0x29;
	private int ownThank = 0x29;
	/**
	 * 0x38e is 910 in decimal; the other int literal used here, 0x29, is 41.
	 */
	private int baldTeacher = 0x38e;
	private int angryDrum = 0x38e;
	private boolean soonClock = false;
	/**
	 * The String fields share one interned literal object at construction.
	 */
	private String paintMile = "oilExciting";
	private boolean setSoccer = false;
	private boolean letSoon = true;
	private int correctModern = 0x29;
	private boolean weakRich = false;
	private boolean mountainQuite = false;
	private int farmDo = 0x29;
	private int lakeKnee = 0x38e;
	private int surprisedIdea = 0x38e;
	private String gooseBanana = "oilExciting";
	private int footDead = 0x38e;
	private int terribleLike = 0x38e;
	private boolean oldVideo = false;
	private boolean grandmotherCan = true;
	private String swingTeam = "oilExciting";
	private int carFace = 0x29;
	private int summerPaint = 0x38e;
	private int changeWall = 0x29;
	private boolean flyWhether = false;
	private int twelfthSpeak = 0x38e;
}
