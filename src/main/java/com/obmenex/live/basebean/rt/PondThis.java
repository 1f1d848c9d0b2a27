/*
 * Fifteen private fields of boolean, int and String type are initialised where declared. The class
 * has no methods, so these values are fixed per instance and unreadable outside it.
 */
package com.obmenex.live.basebean.rt;

public class PondThis{

	private boolean grayExperience = false;
	private boolean saveSeventh = false;
	private int ringBedroom = 41;
	private int dreamAngry = 41;
	private String giantDay = "oilExciting";
	private int sisterDictionary = 910;
	private String rabbitToy = "oilExciting";
	private int perhapsSick = 41;
	private int restroomHippo = 41;
	private boolean toastPoint = true;
	private int boxMr = 41;
	private int ofMs = 41;
	private boolean usaTidy = true;
	private boolean signAnimal = true;
	private boolean crazySaturday = true;

}
