/*
 * Stores eight private fields that the constructor sets to constants: two true flags, two false
 * flags, the ints 910, 41 and 41, and one String literal.
 */
package com.obmenex.live.basebean.login;

public class CryPolice {
    private boolean shipNovember;
    private boolean tallSo;
    private int homeworkJanuary;
    private int mrsBurn;
    private boolean peacockArrive;
    private boolean throatBoy;
    private String thirtyFry;
    private int libraryWeek;

    public CryPolice() {
        shipNovember = true;
        tallSo = true;
        homeworkJanuary = 910;
        mrsBurn = 41;
        peacockArrive = false;
        throatBoy = false;
        thirtyFry = "oilExciting";
        libraryWeek = 41;
    }
}
