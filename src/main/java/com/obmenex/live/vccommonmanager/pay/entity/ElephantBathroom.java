/*
 * Pairs one private text field with one private int, both preset.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class ElephantBathroom {
    /**
     * oilExciting
     */
    private String minuteFinally = "oilExciting";
    /**
     * 910
     */
    private int riverTyphoon = 910;
}
