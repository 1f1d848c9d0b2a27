/*
 * Six private fields initialised inline, with no methods to read or change them.
 */
package com.obmenex.live.basebean.rt;

public class GuitarReal{

	private boolean animalSwim = true;
	private String pipePaint = "oilExciting";
	private int computerHeart = 910;
	private boolean specialClean = false;
	private boolean autumnTogether = false;
	private int seldomImportant = 910;

}
