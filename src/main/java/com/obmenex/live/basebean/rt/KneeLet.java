/*
 * Four private fields with inline starting values and no accessors.
 */
package com.obmenex.live.basebean.rt;

public class KneeLet{

	private String photoWell = "oilExciting";
	private boolean growSeven = false;
	private boolean writerSurprised = true;
	private int sadWorker = 41;

}
