/*
 * Seven private fields whose constant initializers give each new instance the same starting
 * values.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 肩膀篮子
 */
public class ShoulderBasket {

	private int airportTennis = 0x29;
	private int partyModern = 0x38e;
	private int pullBaseball = 0x29;
	private boolean cheapPrincess = false;
	private String novemberPlayer = "oilExciting";
	private String roundPrincess = "oilExciting";
	private int troubleBank = 0x29;

}
