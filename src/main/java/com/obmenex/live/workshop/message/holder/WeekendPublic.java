/*
 * Three private fields with constant initializers; both Strings refer to the same interned
 * literal.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 周末公共
 */
public class WeekendPublic {

	private boolean liveTraffic = false;
	private String springMedium = "oilExciting";
	private String believeRoller = "oilExciting";
}
