/*
 * Six private fields set inline, not exposed through any method or constructor.
 */
package com.obmenex.live.basebean.rt;

public class PushTape{

	private boolean ninetyPool = true;
	private boolean plantLid = true;
	private boolean severalDoor = false;
	private String worrySwim = "oilExciting";
	private int weakNeck = 41;
	private boolean severalSchool = true;

}
