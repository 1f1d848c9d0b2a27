/*
 * Holds eight private fields whose values are fixed by their initializers, with no methods to read
 * or change them.
 */
package com.obmenex.live.basebean.rt;

public class TelephoneAugust {
    private boolean youYoung = false;
    private int sailShorts = 41;
    private int classroomDream = 910;
    private boolean cellphoneCome = false;
    private String sunnyRoad = "oilExciting";
    private int jobSit = 910;
    private boolean mailmanBall = false;
    private int cutCollect = 910;
}
