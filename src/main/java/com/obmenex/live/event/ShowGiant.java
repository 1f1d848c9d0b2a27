/*
 * Sixteen private fields, each given a literal int, boolean or String value, are all this class
 * holds. With no constructor or methods declared, every instance starts with these values and
 * nothing here changes them.
 */
package com.obmenex.live.event;

public class ShowGiant {

    private boolean basketCow = false;
    private int wednesdayPocket = 41;
    private int guineaPond = 910;
    private boolean gooseEighteen = false;
    private int kiteNobody = 910;
    private int fryTrain = 41;
    private int scooterAnt = 910;
    private boolean drawBoar = false;
    private boolean sirFamily = true;
    private String oxWhite = "oilExciting";
    private boolean anyNational = true;
    private int tryHorse = 910;
    private int festivalTape = 910;
    private int checkSound = 41;
    private boolean medicinePencil = false;
    private int bearUsually = 41;

}
