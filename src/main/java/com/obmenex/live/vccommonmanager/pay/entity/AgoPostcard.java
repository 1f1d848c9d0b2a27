/*
 * Carries one flag and two text fields, all private and set where they are declared.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class AgoPostcard {

    private boolean sweaterWednesday = true;
    private String hideJoin = "oilExciting";
    /**
     * oilExciting
     */
    private String juiceButterfly = "oilExciting";
}
