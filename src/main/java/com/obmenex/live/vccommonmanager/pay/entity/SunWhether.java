/*
 * Holds one private boolean, and every new instance starts it as true.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class SunWhether {

    private boolean sadHousewife = true;
}
