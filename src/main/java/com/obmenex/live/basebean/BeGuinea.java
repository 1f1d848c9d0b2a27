/*
 * Keeps an int and a boolean with preset values and declares no methods.
 */
package com.obmenex.live.basebean;

public class BeGuinea {
  private int gramCut = 41;
  private boolean finallyHit = true;
}
