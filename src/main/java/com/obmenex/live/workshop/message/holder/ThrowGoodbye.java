/*
 * Four private fields whose initializers give each instance the same starting values.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 扔掉再见
 */
public class ThrowGoodbye {

	private boolean beginTrick = true;
	private int eatOr = 0x29;
	private int dentistThree = 0x29;
	private boolean windowMarried = false;

}
