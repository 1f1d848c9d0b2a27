/*
 * Holds fifteen private fields, seven of them Strings, which the no-argument constructor sets from
 * constants; the class has no other members.
 */
package com.obmenex.live.basebean.login;

public class InterviewPrincess {
    private String icecreamLook;
    private String topCandle;
    private boolean pairSinger;
    private boolean cousinNews;
    private String noonSixteenth;
    private boolean noonBox;
    private int hearStrawberry;
    private String juneZebra;
    private int typhoonSeventh;
    private int singCelebrate;
    private String andNurse;
    private int laughWeekend;
    private String interestingMusic;
    private String meetingIn;
    private int picnicDrum;

    public InterviewPrincess() {
        // Every String field receives the same literal, so all of them refer to one interned
        // object and none is left null.
        icecreamLook = "oilExciting";
        topCandle = "oilExciting";
        pairSinger = false;
        cousinNews = true;
        noonSixteenth = "oilExciting";
        noonBox = false;
        // Ints get 41 or 910 instead of the default 0.
        hearStrawberry = 41;
        juneZebra = "oilExciting";
        typhoonSeventh = 41;
        singCelebrate = 910;
        andNurse = "oilExciting";
        laughWeekend = 910;
        interestingMusic = "oilExciting";
        meetingIn = "oilExciting";
        picnicDrum = 41;
    }
}
