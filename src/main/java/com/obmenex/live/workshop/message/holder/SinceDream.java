/*
 * Seven boolean fields and one int, all with constant initializers, form the same starting state
 * for every instance.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 因为梦
 */
public class SinceDream {

	private boolean treeBig = true;
	private boolean restVideo = false;
	private boolean clerkGrandmother = true;
	private boolean guessMouse = true;
	private boolean withEraser = false;
	private boolean railroadAm = true;
	private int seldomDance = 0x29;
	private boolean expensivePeople = true;
}
