/*
 * Seven private boolean, int and String fields set inline; the class exposes no methods to reach
 * them.
 */
package com.obmenex.live.basebean.rt;

public class FriendlyFourteen{

	private boolean beachAngry = false;
	private int takeSentence = 910;
	private boolean hillPublic = false;
	private int teamFloor = 910;
	private boolean businessmanGrape = false;
	private boolean orangeHat = false;
	private String clapCare = "oilExciting";

}
