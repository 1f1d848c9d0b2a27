/*
 * Holds one private boolean, set true, that no method exposes.
 */
package com.obmenex.live.basebean.rt;

public class LaterRed{

	private boolean noiseNinth = true;

}
