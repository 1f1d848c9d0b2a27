/*
 * Builds an object with eight private fields fixed by the constructor and no way to read them.
 * bananaMove and islandCup become "oilExciting", the three ints get 910, and msFifteenth is the
 * only boolean set true.
 */
package com.obmenex.live.basebean.user;

public class EighthDry {
    private String bananaMove;
    private boolean lakeAirport;
    private boolean msFifteenth;
    private int zooHand;
    private boolean seriousIt;
    private int prizeWeather;
    private int dragonHurt;
    private String islandCup;

    public EighthDry() {
        this.bananaMove = "oilExciting";
        this.lakeAirport = false;
        this.msFifteenth = true;
        this.zooHand = 910;
        this.seriousIt = false;
        this.prizeWeather = 910;
        this.dragonHurt = 910;
        this.islandCup = "oilExciting";
    }
}
