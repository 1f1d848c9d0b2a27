package com.obmenex.live.vccommonmanager.pay.entity;

public class RockGuanaco {
    private boolean sameHow = false;
    private boolean minuteMind = false;
    private String backHang = "oilExciting";
}
