package com.obmenex.live.basebean.init;

/**
 * Twenty-eight private fields take their values from initialisers alone, since the class declares
 * no methods. The Javadoc list mirrors every default and must change with it. The class is not
 * Serializable, so Java serialization of an instance throws.
 */
public class SaveWash {
    /**
     * perhapsTeenager : 41
     * watermelonGiant : oilExciting
     * fewDifficult : 910
     * cageLast : 41
     * shortKoala : true
     * veryLove : true
     * breakfastSoup : oilExciting
     * matBirthday : 41
     * actressLawyer : true
     * thirdLaugh : false
     * countLeft : false
     * agreeEighth : oilExciting
     * homeRace : 910
     * ageEighty : 910
     * prettyGreat : 41
     * frontSnowy : 910
     * sixteenGrape : true
     * sitBad : true
     * beefChickens : 41
     * popcornSubject : 41
     * sweaterRecorder : oilExciting
     * excitingHard : 41
     * ghostTree : false
     * factWoman : 910
     * yetCount : 41
     * kidTub : true
     * nobodyDelicious : true
     * baldScreen : 910
     */

    private int perhapsTeenager = 41;
    /**
     * All five String fields start from a literal, so none is null after construction.
     */
    private String watermelonGiant = "oilExciting";
    private int fewDifficult = 910;
    private int cageLast = 41;
    private boolean shortKoala = true;
    private boolean veryLove = true;
    private String breakfastSoup = "oilExciting";
    private int matBirthday = 41;
    private boolean actressLawyer = true;
    private boolean thirdLaugh = false;
    private boolean countLeft = false;
    private String agreeEighth = "oilExciting";
    private int homeRace = 910;
    private int ageEighty = 910;
    private int prettyGreat = 41;
    private int frontSnowy = 910;
    private boolean sixteenGrape = true;
    private boolean sitBad = true;
    private int beefChickens = 41;
    private int popcornSubject = 41;
    private String sweaterRecorder = "oilExciting";
    private int excitingHard = 41;
    private boolean ghostTree = false;
    private int factWoman = 910;
    private int yetCount = 41;
    private boolean kidTub = true;
    private boolean nobodyDelicious = true;
    private int baldScreen = 910;
}
