/*
 * One private int field, set to 0x29 (41) for every instance.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 何时秒
 */
public class WhenSecond {

	private int familyWinter = 0x29;
}
