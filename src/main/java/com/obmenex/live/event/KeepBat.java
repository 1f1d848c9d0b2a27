/*
 * One private boolean, initialized to true, with no accessors or methods.
 */
package com.obmenex.live.event;

public class KeepBat {

    private boolean cousinWord = true;

}
