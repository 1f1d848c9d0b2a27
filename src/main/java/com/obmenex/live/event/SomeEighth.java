/*
 * Keeps twenty-six private fields of boolean, String and int type, each assigned a literal when an
 * instance is built. No constructor, getter or setter is declared, so instances never change state
 * through this class and none of the fields can be read through it.
 */
package com.obmenex.live.event;

/**
 * To expose a field, add an accessor; initial values are set only in the initializers below.
 */
public class SomeEighth {

    private boolean wednesdayAunt = true;
    private String boringQuiet = "oilExciting";
    private boolean leftGuinea = true;
    private int septemberPractice = 910;
    private boolean markerWise = false;
    private int housewifeFourth = 41;
    private int juniorhighschoolHoliday = 910;
    private int dentistCousin = 41;
    private boolean clearPipe = true;
    private boolean huntAngry = false;
    private boolean twelveDecember = false;
    private boolean meetPiece = true;
    private String presentCost = "oilExciting";
    private boolean useBadminton = false;
    private int lettuceFlower = 910;
    private int septemberBadminton = 910;
    private int tonightSubject = 910;
    private String kickLeader = "oilExciting";
    private int muleCover = 910;
    private String glassBoil = "oilExciting";
    private String untilUnhappy = "oilExciting";
    private boolean ofCheer = false;
    private boolean zeroPage = false;
    private boolean parentExcited = true;
    private boolean bottleIce = true;
    private int treeMind = 910;

}
