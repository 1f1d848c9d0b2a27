/*
 * Declares twenty private fields of type int, String and boolean, each initialised inline. No
 * constructor or accessor is defined, so the default constructor applies these values and no other
 * class can read or alter them afterwards.
 */
package com.obmenex.live.basebean.rt;

public class ChinesePlace{

	private int slideStudy = 41;
	private String meanHill = "oilExciting";
	private int pianoHurt = 41;
	private int mrtTrain = 910;
	private int fishermanWise = 910;
	private String refrigeratorSafe = "oilExciting";
	private int decemberMedicine = 41;
	private boolean streetFlute = false;
	private int hobbyMr = 41;
	private boolean lidFail = true;
	private boolean nineteenCount = false;
	private String noBurn = "oilExciting";
	private boolean fireBus = true;
	private String clothesFix = "oilExciting";
	private boolean rollDentist = false;
	private int goodbyeOctober = 41;
	private int laterThose = 910;
	private boolean dishSomething = true;
	private String sixPublic = "oilExciting";
	private boolean anotherTrouble = true;

}
