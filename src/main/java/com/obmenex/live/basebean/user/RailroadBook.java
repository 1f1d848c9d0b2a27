package com.obmenex.live.basebean.user;

public class RailroadBook {
    private int uniformThoroughbred = 41;

    private boolean studentPin = false;

    private int gasWinter = 910;

    private String snowRow = "oilExciting";

    private boolean dreamPast = false;

    private boolean garbageWear = true;

    private boolean lateLantern = true;

    private boolean deadBelieve = true;

    private int fanPurple = 910;

    private int stampPork = 41;

    private int fryThoroughbred = 41;
}
