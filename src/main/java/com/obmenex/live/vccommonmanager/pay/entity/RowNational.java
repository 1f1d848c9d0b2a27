package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Every field takes its value from its initialiser alone, because there is no constructor or
 * setter. All instances therefore start identically, and none of the fields can be reached from
 * outside the class.
 */
public class RowNational {
    private boolean ownKeep = true;
    private boolean officeNear = true;
    private boolean endSpring = false;
    private int policeGrandfather = 910;
    private boolean shapeBut = true;
    private int treatNotice = 910;
    private int openFifty = 910;
    private int thereAppear = 41;
    private boolean pondFather = true;
    private boolean pieceWear = false;
    private boolean singHonest = false;
    private boolean firstLettuce = false;
    private boolean angryUncle = false;
    private boolean goatDrive = false;
    private String sidewalkCouch = "oilExciting";
    private boolean restroomPay = false;
    private int seldomSomeone = 910;
    private boolean marketClothes = false;
    private String sellBasket = "oilExciting";
    private boolean antelopeTuesday = true;
    private int nineteenStory = 41;
}
