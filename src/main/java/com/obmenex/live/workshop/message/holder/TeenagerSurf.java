/*
 * Eighteen private fields with constant initializers give every instance the same starting values,
 * with no constructor or methods to change them.
 */
package com.obmenex.live.workshop.message.holder;

/**
 * 少年冲浪
 */
public class TeenagerSurf {

	private boolean rememberMud = false;
	private String enterPolite = "oilExciting";
	private String fishermanWhy = "oilExciting";
	private boolean groupOrder = false;
	private String bowlStairs = "oilExciting";
	private boolean huntBig = false;
	/**
	 * 0x38e is 910 in decimal, while 0x29, used by roundWhich and turkeyShoulder, is 41.
	 */
	private int dollarWoman = 0x38e;
	private boolean blindAutumn = true;
	private boolean lionClothes = false;
	private String movieCan = "oilExciting";
	private String strangeBed = "oilExciting";
	private boolean evenBoss = true;
	private int quietFinish = 0x38e;
	private boolean loudSecretary = true;
	private int writerCat = 0x38e;
	private int roundWhich = 0x29;
	private int turkeyShoulder = 0x29;
	private boolean drumLawyer = true;
}
