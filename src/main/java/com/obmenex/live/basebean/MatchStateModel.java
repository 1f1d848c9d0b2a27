/*
 * Holds an id and type pair that Gson reads from the JSON keys id and type, through plain getters
 * and setters. Being Serializable, an instance can pass through Java serialization as it stands.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchStateModel implements Serializable {

    @SerializedName("id")
    private String idMatchState;
    @SerializedName("type")
    private String typeMatchState;

    public String getIdMatchState() {
        return idMatchState;
    }

    public String getTypeMatchState() {
        return typeMatchState;
    }

    public void setIdMatchState(String idMatchState) {
        this.idMatchState = idMatchState;
    }

    public void setTypeMatchState(String typeMatchState) {
        this.typeMatchState = typeMatchState;
    }
}
