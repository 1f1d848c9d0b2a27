/*
 * Ten private fields set by constant initializers, so each instance starts the same; no
 * constructor or methods are declared.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 生病出生
 */
public class SickBorn {

	private String pushSit = "oilExciting";
	private int growCow = 0x38e;
	private String movieSport = "oilExciting";
	private int shortAbroad = 0x38e;
	private boolean fullMinute = false;
	private boolean shyHi = false;
	private boolean lovelyAfternoon = false;
	private int taxiFarm = 0x29;
	private String earlyShark = "oilExciting";
	private String excuseMouse = "oilExciting";
}
