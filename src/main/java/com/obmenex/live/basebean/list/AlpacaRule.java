/*
 * Holds a fixed set of private String, int and boolean fields, each set only by its initializer.
 * Since no constructor or method is declared, every new instance starts with these same values,
 * and only code inside the class or reflection can reach them.
 */
package com.obmenex.live.basebean.list;

public class AlpacaRule {
    private String headRainy = "oilExciting";
    private int eighteenSong = 41;
    private boolean spendMask = false;
    private boolean queenPlayer = false;
    private int twiceShoulder = 41;
    private int sweetCard = 910;
    private boolean butterFry = true;
    private boolean bowlOther = false;
    private boolean koalaDrawer = false;
    private boolean betweenDesk = false;
    private int breadMonday = 910;
    private boolean enoughStop = false;
    private boolean orderViolin = false;
    private boolean spendRestroom = false;
    private boolean neighborCoffee = true;
    private boolean cheerSomewhere = false;
    private int waterUnhappy = 910;
    private boolean marriedMuseum = true;
    private String libraryPool = "oilExciting";
    private int newsOff = 41;
    private int doorTop = 910;
    private int howeverTea = 910;
}
