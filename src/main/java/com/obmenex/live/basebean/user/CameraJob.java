/*
 * Keeps seventeen private fields whose values come solely from constant assignments in the
 * no-argument constructor. With no other members, an instance cannot be altered or inspected after
 * it is built.
 */
package com.obmenex.live.basebean.user;

public class CameraJob {
    private boolean shopkeeperStar;
    private boolean carQuick;
    private int ticketBlackboard;
    private boolean raceTaste;
    private String inBoil;
    private String tomorrowHill;
    private String leaderCard;
    private boolean chineseHowever;
    private int costElephant;
    private int freshBaby;
    private int hiExcuse;
    private String tailApril;
    private int packageSocks;
    private boolean glassesPencil;
    private int heartVideo;
    private int restWorker;
    private boolean fortySick;

    /**
     * The Strings inBoil, tomorrowHill, leaderCard and tailApril all start as "oilExciting". The
     * ints costElephant, hiExcuse and restWorker get 41, and the other ints get 910.
     */
    public CameraJob() {
        this.shopkeeperStar = true;
        this.carQuick = false;
        this.ticketBlackboard = 910;
        this.raceTaste = true;
        this.inBoil = "oilExciting";
        this.tomorrowHill = "oilExciting";
        this.leaderCard = "oilExciting";
        this.chineseHowever = true;
        this.costElephant = 41;
        this.freshBaby = 910;
        this.hiExcuse = 41;
        this.tailApril = "oilExciting";
        this.packageSocks = 910;
        this.glassesPencil = true;
        this.heartVideo = 910;
        this.restWorker = 41;
        this.fortySick = true;
    }
}
