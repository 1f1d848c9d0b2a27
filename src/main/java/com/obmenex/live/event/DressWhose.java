/*
 * A single private int field, fixed at construction, with no accessors.
 */
package com.obmenex.live.event;

public class DressWhose {

    private int thatVicuna = 910;

}
