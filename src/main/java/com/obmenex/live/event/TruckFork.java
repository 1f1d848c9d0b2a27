/*
 * Two private int fields and two String fields with inline values, and no methods.
 */
package com.obmenex.live.event;

public class TruckFork {

	private int henOrange = 41;
	private int futureExperience = 41;
	private String menuGray = "oilExciting";
	private String nineteenthShort = "oilExciting";
}
