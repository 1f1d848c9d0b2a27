/*
 * Nine private boolean and int fields, each fixed by its initializer, make up the same starting
 * state for every instance.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 那里彩虹
 */
public class ThereRainbow {

	private boolean restaurantEar = true;
	private boolean firstSmell = false;
	private boolean tailGift = true;
	private boolean pictureEnough = false;
	private int followNoise = 0x38e;
	private boolean blockMagic = true;
	private int candyEar = 0x38e;
	private boolean bankCowboy = true;
	private int campHamburger = 0x29;

}
