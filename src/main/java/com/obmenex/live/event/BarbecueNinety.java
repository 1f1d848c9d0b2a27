/*
 * Five private fields fixed by their initializers; no method in the class reads or writes them.
 */
package com.obmenex.live.event;

public class BarbecueNinety {

    private boolean porkEar = false;
    private int dumplingRow = 910;
    private String repeatNice = "oilExciting";
    private boolean octoberPoint = false;
    private int televisionNational = 910;

}
