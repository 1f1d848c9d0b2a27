package com.obmenex.live.basebean.init;

/**
 * Twenty-five private fields, set only by initialisers, with no declared method reading them. The
 * Javadoc list repeats every default in declaration order and must be edited with each
 * initialiser.
 */
public class TwentiethForeign {
    /**
     * toyHear : oilExciting
     * groundAnyone : false
     * everythingChickens : false
     * honestEaster : 910
     * cutGame : 41
     * lidHealthy : oilExciting
     * notBasketball : oilExciting
     * thirdNotice : false
     * frisbeeChinese : 910
     * factoryThirteen : false
     * crossClimb : true
     * moreGuitar : 910
     * swingDepartment : false
     * springFavorite : 41
     * okFollow : false
     * cookieSalesman : 910
     * historyRead : false
     * tomorrowBaseball : 910
     * repeatTomato : true
     * bathroomChair : true
     * favoriteRainbow : false
     * clockFavorite : 910
     * finallyPen : true
     * famousFarmer : false
     * snackBread : false
     */

    private String toyHear = "oilExciting";
    /**
     * toyHear, lidHealthy and notBasketball are the only references, and each starts from a
     * literal, so no field is null.
     */
    private boolean groundAnyone = false;
    private boolean everythingChickens = false;
    private int honestEaster = 910;
    private int cutGame = 41;
    private String lidHealthy = "oilExciting";
    private String notBasketball = "oilExciting";
    private boolean thirdNotice = false;
    private int frisbeeChinese = 910;
    private boolean factoryThirteen = false;
    private boolean crossClimb = true;
    private int moreGuitar = 910;
    private boolean swingDepartment = false;
    private int springFavorite = 41;
    private boolean okFollow = false;
    private int cookieSalesman = 910;
    private boolean historyRead = false;
    private int tomorrowBaseball = 910;
    private boolean repeatTomato = true;
    private boolean bathroomChair = true;
    private boolean favoriteRainbow = false;
    private int clockFavorite = 910;
    private boolean finallyPen = true;
    private boolean famousFarmer = false;
    private boolean snackBread = false;
}
