/*
 * Holds one dictionary entry that Gson reads from JSON: a label, a type, a value, an id, a sort
 * number and a weight, each bound to its key by @SerializedName. The class only stores and returns
 * these values; no ordering or weighted choice happens here.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class RandomFaceModel {

    @SerializedName("dictLabel")
    private String dictLabelRandomFace;

    /**
     * dictSort and weight are ints. An absent key gives 0, and a fractional number in the JSON
     * makes Gson fail rather than round.
     */
    @SerializedName("dictSort")
    private int dictSortRandomFace;

    @SerializedName("dictType")
    private String dictTypeRandomFace;

    /**
     * The dictionary value is a string even when it looks numeric, so comparisons are textual
     * unless the caller parses it.
     */
    @SerializedName("dictValue")
    private String dictValueRandomFace;

    @SerializedName("id")
    private String idRandomFace;

    @SerializedName("weight")
    private int weightRandomFace;

    public String getDictLabelRandomFace() {
        return dictLabelRandomFace;
    }

    public int getDictSortRandomFace() {
        return dictSortRandomFace;
    }

    public String getDictTypeRandomFace() {
        return dictTypeRandomFace;
    }

    public String getDictValueRandomFace() {
        return dictValueRandomFace;
    }

    public String getIdRandomFace() {
        return idRandomFace;
    }

    public int getWeightRandomFace() {
        return weightRandomFace;
    }

    public void setDictLabelRandomFace(String dictLabelRandomFace) {
        this.dictLabelRandomFace = dictLabelRandomFace;
    }

    public void setDictSortRandomFace(int dictSortRandomFace) {
        this.dictSortRandomFace = dictSortRandomFace;
    }

    public void setDictTypeRandomFace(String dictTypeRandomFace) {
        this.dictTypeRandomFace = dictTypeRandomFace;
    }

    public void setDictValueRandomFace(String dictValueRandomFace) {
        this.dictValueRandomFace = dictValueRandomFace;
    }

    public void setIdRandomFace(String idRandomFace) {
        this.idRandomFace = idRandomFace;
    }

    public void setWeightRandomFace(int weightRandomFace) {
        this.weightRandomFace = weightRandomFace;
    }
}
