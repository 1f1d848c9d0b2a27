/*
 * Declares an empty class whose only constructor takes no arguments and does nothing.
 */
package com.obmenex.live.basebean.request;

public class PleaseCommon {
    public PleaseCommon() {

    }
}
