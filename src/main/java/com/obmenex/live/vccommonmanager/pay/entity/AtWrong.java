/*
 * Wraps a single private text field preset to "oilExciting".
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class AtWrong {


    /**
     * oilExciting
     */
    private String usuallyShare = "oilExciting";
}
