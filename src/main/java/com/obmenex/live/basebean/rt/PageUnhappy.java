/*
 * Four private fields set inline, with no methods exposing them.
 */
package com.obmenex.live.basebean.rt;

public class PageUnhappy{

	private int goodbyeRight = 910;
	private String icePrincess = "oilExciting";
	private String novemberPlease = "oilExciting";
	private boolean butList = false;

}
