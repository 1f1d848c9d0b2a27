/*
 * Holds two ints read from the cards and matchNumber JSON keys. Each is 0 when its key is missing,
 * which callers cannot tell apart from an explicit 0.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class MatchModel {

    @SerializedName(value = "cards")
    private int cardsMatch;

    @SerializedName(value = "matchNumber")
    private int matchNumberMatch;

    public int getCardsMatch() {
        return cardsMatch;
    }

    public int getMatchNumberMatch() {
        return matchNumberMatch;
    }

    public void setCardsMatch(int cardsMatch) {
        this.cardsMatch = cardsMatch;
    }

    public void setMatchNumberMatch(int matchNumberMatch) {
        this.matchNumberMatch = matchNumberMatch;
    }
}
