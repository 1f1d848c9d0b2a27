package com.obmenex.live.vccommonmanager.pay.entity;

public class SeedSee {
    private boolean rainSnowy = true;
    private int runMap = 41;
}
