/*
 * Holds twelve private fields, mostly ints, which the no-argument constructor sets from constants;
 * the class has no other members.
 */
package com.obmenex.live.basebean.login;

public class FatherRice {
    private boolean clerkNot;
    private int askDucks;
    private boolean fridayNotebook;
    private String wishExample;
    private int gladSidewalk;
    private boolean sickGlass;
    private int rulerCheap;
    private int mealPostoffice;
    private int lendJuly;
    private int bodyKite;
    private int fatIsland;
    private boolean noseFourteen;

    public FatherRice() {
        // Every boolean here is false, matching Java's default, while the ints alternate between
        // 910 and 41.
        clerkNot = false;
        askDucks = 910;
        fridayNotebook = false;
        wishExample = "oilExciting";
        gladSidewalk = 41;
        sickGlass = false;
        rulerCheap = 910;
        mealPostoffice = 41;
        lendJuly = 910;
        bodyKite = 41;
        fatIsland = 910;
        noseFourteen = false;
    }
}
