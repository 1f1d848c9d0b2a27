package com.obmenex.live.vccommonmanager.pay.entity;

/**
 * Only the implicit no-arg constructor exists, so every instance begins with exactly these values.
 * No outside code can read or change them, because every field is private and has no getter or
 * setter. A change to any initialiser here applies to all future instances.
 */
public class SofaGoodbye {
    private boolean teacherUse = true;
    private int vicunaUsually = 41;
    private int honeySinger = 41;
    private int hobbyOne = 41;
    private boolean stopDo = false;
    private int lifePiano = 910;
    private String successfulEarth = "oilExciting";
    private int clearUnderstand = 910;
    private boolean vestPet = true;
    private boolean blanketName = true;
    private int earlyTidy = 41;
    private int seesawHappen = 41;
    private int nationalLlama = 41;
    private String sellCelebrate = "oilExciting";
    private boolean hourSome = false;
    private int voiceCareful = 41;
    private boolean angrySoccer = true;
    private boolean bowTooth = false;
    private int personAsk = 910;
    private boolean penLong = false;
    private String honestIf = "oilExciting";
    private boolean excitingDesk = false;
    private int rainySpell = 910;
    private int onSo = 41;
    private int nineteenthHog = 910;
    private int rainyPrice = 41;
    private int nationalThey = 910;
    private boolean meanFresh = true;
    private int jogRhinoceros = 910;
}
