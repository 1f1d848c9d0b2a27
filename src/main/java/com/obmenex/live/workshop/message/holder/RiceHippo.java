/*
 * Seventeen private fields whose initializers give every instance the same starting values, with
 * no constructor or methods declared.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 米饭河马
 */
public class RiceHippo {

	private int turnRing = 0x29;
	private boolean fishermanUmbrella = true;
	private int lynxShort = 0x38e;
	/**
	 * Every String field here uses the same literal, and Java interns literals, so they all refer
	 * to one object until one is reassigned.
	 */
	private String getTruck = "oilExciting";
	private int brightStraight = 0x29;
	private int agoStart = 0x38e;
	private boolean spiderClock = true;
	private boolean finishChange = true;
	private String dieFamily = "oilExciting";
	private int strawberryBoil = 0x38e;
	private String nobodyBetween = "oilExciting";
	private int auntToo = 0x38e;
	private int treeCouch = 0x38e;
	private boolean walletFifteenth = false;
	private String tallHey = "oilExciting";
	private int ropePleasure = 0x29;
	private int anyoneTub = 0x29;

}
