/*
 * Keeps twenty-nine private fields of int, String and boolean type, each set by a literal
 * initializer when an instance is created. No methods exist, so the state never changes after
 * construction and is not reachable through the class's own API.
 */
package com.obmenex.live.event;

public class DownNoon {

    private boolean fridayStation = false;
    private boolean orCowboy = false;
    private int fifteenthPipe = 41;
    private String ninetyCup = "oilExciting";
    private String vicunaArrive = "oilExciting";
    private int abroadExample = 41;
    private boolean glovePretty = false;
    private int snowmanLovely = 41;
    private int doorSeventy = 41;
    private int shopFrog = 41;
    private int hungryPanther = 910;
    private boolean shapeEnd = true;
    private int healthFollow = 910;
    private boolean fifthLand = true;
    private int bearLeg = 41;
    private int shirtDig = 910;
    private String amCover = "oilExciting";
    private boolean medicineStand = false;
    private int youngClean = 910;
    private int birthdaySad = 910;
    private String animalAge = "oilExciting";
    private int importantAround = 41;
    private int everythingMedicine = 910;
    private boolean askNote = true;
    private int riverHead = 910;
    /**
     * Like its neighbors, this field is only initialized and never read inside the class.
     */
    private String heavyPheasantvgrousevpartridge = "oilExciting";
    private String mealHide = "oilExciting";
    private boolean andGuava = true;
    private boolean snakeArt = false;

}
