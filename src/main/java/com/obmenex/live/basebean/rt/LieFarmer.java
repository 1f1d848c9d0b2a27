/*
 * Ten private String, boolean and int fields, each initialised where declared; without accessors
 * these values stay fixed for every instance.
 */
package com.obmenex.live.basebean.rt;

public class LieFarmer{

	private String sorrySometimes = "oilExciting";
	private boolean otherRide = false;
	private int grayEleventh = 41;
	private String overDentist = "oilExciting";
	private boolean careBelong = false;
	private int cheerJanuary = 41;
	private int untilFifth = 910;
	private boolean bikeFresh = true;
	private int benchPolite = 910;
	private boolean sitBlock = false;

}
