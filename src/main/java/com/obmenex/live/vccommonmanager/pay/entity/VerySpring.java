/*
 * Holds four private fields: two ints at 41 and 910, and two Strings.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class VerySpring {

    private int grandfatherLeader = 41;
    private String shakePeach = "oilExciting";
    private int interviewVest = 910;
    private String hillFarm = "oilExciting";
}
