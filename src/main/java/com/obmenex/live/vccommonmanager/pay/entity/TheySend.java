/*
 * Holds twenty private fields (eight booleans, six ints and six Strings), fixed by their
 * initializers. No methods or constructors are declared, so each new instance starts with exactly
 * these values.
 */
package com.obmenex.live.vccommonmanager.pay.entity;

public class TheySend {

    private boolean borrowDelicious = true;
    private int exercisePark = 910;
    private boolean seldomPheasantvgrousevpartridge = true;
    private boolean autumnNotebook = true;
    private boolean yardCry = true;
    private boolean arriveBottle = true;
    /**
     * Each of the six Strings starts as this same literal, and each int is 41 or 910.
     */
    private String thoroughbredSo = "oilExciting";
    private String ninthGroup = "oilExciting";
    private int danceSecond = 41;
    private boolean checkCheese = true;
    private int cakeJust = 41;
    private String boringStudent = "oilExciting";
    private String lynxSome = "oilExciting";
    private int pmShoulder = 41;
    private boolean cheeseMarried = true;
    private int tripPostoffice = 41;
    private int lookLight = 910;
    private boolean kissAngry = true;
    private String goodbyeClimb = "oilExciting";
    private String pushShould = "oilExciting";
}
