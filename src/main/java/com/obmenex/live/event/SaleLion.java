/*
 * Fourteen private fields, each fixed by a literal initializer, make up this class; there are no
 * methods, so nothing in it reads or changes them after an instance is created.
 */
package com.obmenex.live.event;

public class SaleLion {

	private int policeFrenchfries = 41;
	private int appearFamily = 910;
	private String voiceWorker = "oilExciting";
	private boolean yakBelow = true;
	private boolean forRoom = true;
	private boolean lampPaint = true;
	private String excuseHusband = "oilExciting";
	private boolean bedroomPhoto = true;
	private String nothingCut = "oilExciting";
	private String soundEarly = "oilExciting";
	private int westSomething = 910;
	private String springWear = "oilExciting";
	private int amHorse = 41;
	private int crossPencil = 41;
}
