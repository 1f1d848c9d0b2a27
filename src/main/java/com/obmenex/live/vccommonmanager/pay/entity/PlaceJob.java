package com.obmenex.live.vccommonmanager.pay.entity;

public class PlaceJob {
    private int turnBlock = 910;
    private int playBecause = 910;
    private int stairsPoor = 41;
}
