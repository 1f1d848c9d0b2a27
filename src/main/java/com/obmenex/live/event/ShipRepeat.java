/*
 * Eleven private int, String and boolean fields, each set inline; since the class declares no
 * methods, instances keep these values and expose none of them.
 */
package com.obmenex.live.event;

public class ShipRepeat {

    private int elevenPicture = 910;
    private int ticketCost = 910;
    private int bearYear = 41;
    private String danceAlready = "oilExciting";
    private String queenFan = "oilExciting";
    private boolean amLess = true;
    private boolean drawWant = false;
    private String yakFifteenth = "oilExciting";
    private String giveMeeting = "oilExciting";
    private int kidTiger = 41;
    private String saladShare = "oilExciting";

}
