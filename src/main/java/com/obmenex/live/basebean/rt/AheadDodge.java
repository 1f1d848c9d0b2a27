/*
 * Holds a set of private boolean, int and String fields whose starting values are written into
 * their declarations. The class declares no methods, so those values are fixed at construction and
 * stay hidden from other code, and every instance begins in the same state.
 */
package com.obmenex.live.basebean.rt;

public class AheadDodge{

	private boolean aroundMonkey = false;
	private boolean longHorse = true;
	private int dayDay = 910;
	private int noonPage = 910;
	private int waitressFather = 910;
	private int bookAppear = 910;
	private boolean believeMath = true;
	private boolean decemberFour = true;
	private boolean grapeSocks = false;
	private boolean oneQuiz = false;
	private int farPackage = 910;
	private int ballBorrow = 910;
	private String hundredEaster = "oilExciting";
	private String icecreamMaybe = "oilExciting";
	private boolean bikeFall = true;
	private boolean needMeet = true;
	private boolean workerNews = true;
	private String famousBread = "oilExciting";
	private String lightMenu = "oilExciting";
	private int healthyLand = 41;
	private String fishermanPumpkin = "oilExciting";
	private int quietTall = 910;
	private boolean yakGym = false;
	private boolean healthyBlock = true;
	private String excellentGarden = "oilExciting";

}
