/*
 * Holds nineteen private fields, which the no-argument constructor sets to fixed values, giving
 * all instances the same flags, numbers and strings. The class adds no methods that read or change
 * them.
 */
package com.obmenex.live.basebean.login;

public class WayThin {

    
    /**
     * typhoonWaiter : true
     * catSpace : oilExciting
     * riceDoctor : true
     * foxBirthday : true
     * badTalk : 910
     * wearAbove : 910
     * huntNod : false
     * neighborLook : false
     * nobodyCheese : false
     * beltMeat : true
     * lateEighty : 910
     * friendKnife : 41
     * mallardAny : oilExciting
     * mayStreet : 41
     * lunchWish : false
     * studyDrop : 41
     * cryOrange : oilExciting
     * quarterButterfly : false
     * fishBlock : oilExciting
     */

    private boolean typhoonWaiter;
    /**
     * The field order matches the block comment above, which lists the value each field is
     * assigned.
     */
    private String catSpace;
    private boolean riceDoctor;
    private boolean foxBirthday;
    private int badTalk;
    private int wearAbove;
    private boolean huntNod;
    private boolean neighborLook;
    private boolean nobodyCheese;
    private boolean beltMeat;
    private int lateEighty;
    private int friendKnife;
    private String mallardAny;
    private int mayStreet;
    private boolean lunchWish;
    private int studyDrop;
    private String cryOrange;
    private boolean quarterButterfly;
    private String fishBlock;


    /**
     * The four strings (catSpace, mallardAny, cryOrange and fishBlock) become "oilExciting".
     * badTalk, wearAbove and lateEighty get 910, and friendKnife, mayStreet and studyDrop get 41.
     * Five booleans are written false, which leaves them at their default value.
     */
    public WayThin() {
        this.typhoonWaiter = true;
        this.catSpace = "oilExciting";
        this.riceDoctor = true;
        this.foxBirthday = true;
        this.badTalk = 910;
        this.wearAbove = 910;
        this.huntNod = false;
        this.neighborLook = false;
        this.nobodyCheese = false;
        this.beltMeat = true;
        this.lateEighty = 910;
        this.friendKnife = 41;
        this.mallardAny = "oilExciting";
        this.mayStreet = 41;
        this.lunchWish = false;
        this.studyDrop = 41;
        this.cryOrange = "oilExciting";
        this.quarterButterfly = false;
        this.fishBlock = "oilExciting";


    }
    
    
}
