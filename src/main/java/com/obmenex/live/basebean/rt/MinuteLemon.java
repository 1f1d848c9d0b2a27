/*
 * Ten private fields are given literal values inline; the class declares no methods, so every
 * instance holds them unchanged and unexposed.
 */
package com.obmenex.live.basebean.rt;

public class MinuteLemon{

	private boolean stampDear = true;
	private boolean subjectStar = true;
	private String sorryCar = "oilExciting";
	private int soupQuiet = 910;
	private int caseFourth = 910;
	private boolean handOwn = false;
	private boolean postofficeAlmost = false;
	private boolean basketballRose = true;
	private String buffaloSocks = "oilExciting";
	private int funnyBrother = 910;

}
