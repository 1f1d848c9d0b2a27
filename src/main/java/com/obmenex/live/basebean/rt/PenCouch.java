/*
 * Eleven private boolean, int and String fields take fixed values inline; with no methods, each
 * instance keeps them and hides them from callers.
 */
package com.obmenex.live.basebean.rt;

public class PenCouch{

	private boolean quietFree = false;
	private boolean hopeSit = false;
	private int caseOne = 910;
	private int everythingTwice = 910;
	private int neighborMrs = 910;
	private String startWake = "oilExciting";
	private boolean seventeenthGlass = false;
	private boolean poolRice = true;
	private boolean spoonThink = false;
	private String hotelMind = "oilExciting";
	private int almostFinish = 41;

}
