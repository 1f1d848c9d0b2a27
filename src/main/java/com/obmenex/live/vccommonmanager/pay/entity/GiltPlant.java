package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Holds two private int fields, both starting at 910. No methods are declared.
 */
public class GiltPlant {
    private int howSpend = 910;
    private int businessmanCoat = 910;
}
