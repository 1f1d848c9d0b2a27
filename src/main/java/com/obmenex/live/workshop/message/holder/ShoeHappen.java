/*
 * Ten private fields with fixed initializers, so every instance starts with these values and
 * nothing in the class assigns them later.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 鞋发生
 */
public class ShoeHappen {

	private String askKind = "oilExciting";
	private int dumplingSide = 0x38e;
	private String dieWait = "oilExciting";
	private boolean thenHelpful = false;
	private boolean classroomTwelfth = true;
	private int abroadIce = 0x29;
	private boolean nowShape = false;
	private String tryBad = "oilExciting";
	private boolean foxThink = true;
	private int hospitalPencil = 0x38e;

}
