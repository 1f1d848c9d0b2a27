/*
 * Ten private fields with literal starting values and no methods, so each instance holds identical
 * values unreachable from outside.
 */
package com.obmenex.live.basebean.rt;

public class ButterflyMusic{

	private boolean cookieAlmost = true;
	private int deskThird = 910;
	private String cryFriend = "oilExciting";
	private int shouldHeart = 41;
	private int ageBut = 910;
	private int tigerAntelope = 41;
	private boolean giveFoot = true;
	private String surfCookie = "oilExciting";
	private int publicFoot = 910;
	private boolean swingTaxi = true;

}
