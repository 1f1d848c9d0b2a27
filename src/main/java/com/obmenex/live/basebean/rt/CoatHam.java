/*
 * Wraps a single private String set inline, with no accessors.
 */
package com.obmenex.live.basebean.rt;

public class CoatHam{

	private String horseThose = "oilExciting";

}
