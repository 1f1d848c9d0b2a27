/*
 * Describes one dictionary entry read from JSON, with Gson mapping keys such as dictKey, dictLabel
 * and dictValue onto fields that end in Dictionary. Getters and setters read and write the fields
 * directly, with no defaults or checks. When a key is absent, its string field stays null and its
 * int or boolean field stays 0 or false.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

/**
 * Extended by FilterDicModel and held in lists by FilterModel, so renaming a field or key here
 * changes how both are read.
 */
public class DictionaryModel {

    /**
     * 字典key
     */
    @SerializedName(value = "dictKey")
    private String dictKeyDictionary;

    /**
     * 字典名称
     */
    @SerializedName(value = "dictLabel")
    private String dictLabelDictionary;

    /**
     * 字典排序，默认为 0
     */
    @SerializedName(value = "dictSort")
    private int dictSortDictionary;

    /**
     * 字典类别
     */
    @SerializedName(value = "dictType")
    private String dictTypeDictionary;

    /**
     * 字典值
     */
    @SerializedName(value = "dictValue")
    private String dictValueDictionary;

    /**id
     */
    @SerializedName(value = "id")
    private String idDictionary;

    /**
     * Read from the index key as a plain int; it is 0 when the key is missing.
     */
    @SerializedName(value = "index")
    private int indexDictionary;

    /**
     * 是否选择
     */
    @SerializedName(value = "selected")
    private boolean selectedDictionary;

    /**
     * Read from the weight key. Like index and dictSort it is an int, so a JSON value with a
     * fraction or outside int range makes Gson fail the parse.
     */
    @SerializedName(value = "weight")
    private int weightDictionary;

    public String getDictKeyDictionary() {
        return dictKeyDictionary;
    }

    public String getDictLabelDictionary() {
        return dictLabelDictionary;
    }

    public int getDictSortDictionary() {
        return dictSortDictionary;
    }

    public String getDictTypeDictionary() {
        return dictTypeDictionary;
    }

    public String getDictValueDictionary() {
        return dictValueDictionary;
    }

    public String getIdDictionary() {
        return idDictionary;
    }

    public int getIndexDictionary() {
        return indexDictionary;
    }

    public int getWeightDictionary() {
        return weightDictionary;
    }

    /**
     * Boolean getter named with is rather than get, reading the value from the selected key.
     */
    public boolean isSelectedDictionary() {
        return selectedDictionary;
    }

    public void setDictKeyDictionary(String dictKeyDictionary) {
        this.dictKeyDictionary = dictKeyDictionary;
    }

    public void setDictLabelDictionary(String dictLabelDictionary) {
        this.dictLabelDictionary = dictLabelDictionary;
    }

    public void setDictSortDictionary(int dictSortDictionary) {
        this.dictSortDictionary = dictSortDictionary;
    }

    public void setDictTypeDictionary(String dictTypeDictionary) {
        this.dictTypeDictionary = dictTypeDictionary;
    }

    public void setDictValueDictionary(String dictValueDictionary) {
        this.dictValueDictionary = dictValueDictionary;
    }

    public void setIdDictionary(String idDictionary) {
        this.idDictionary = idDictionary;
    }

    public void setIndexDictionary(int indexDictionary) {
        this.indexDictionary = indexDictionary;
    }

    public void setSelectedDictionary(boolean selectedDictionary) {
        this.selectedDictionary = selectedDictionary;
    }

    public void setWeightDictionary(int weightDictionary) {
        this.weightDictionary = weightDictionary;
    }
}
