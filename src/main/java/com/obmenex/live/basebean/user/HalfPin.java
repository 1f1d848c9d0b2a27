/*
 * Keeps a single private String, goBelong, set to "oilExciting" on construction and never exposed.
 */
package com.obmenex.live.basebean.user;

public class HalfPin {
    private String goBelong;

    public HalfPin() {
        this.goBelong = "oilExciting";
    }
}
