/*
 * Holds two lists of dictionary entries read from the tag_language and tag_region JSON keys. The
 * getters return the stored lists as they are, so either may be null when its key is missing.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterModel {

    @SerializedName(value = "tag_language")
    private List<DictionaryModel> tagLanguage;

    @SerializedName(value = "tag_region")
    private List<DictionaryModel> tagRegion;

    public List<DictionaryModel> getTagLanguage() {
        return tagLanguage;
    }

    public List<DictionaryModel> getTagRegion() {
        return tagRegion;
    }

    public void setTagLanguage(List<DictionaryModel> tagLanguage) {
        this.tagLanguage = tagLanguage;
    }

    public void setTagRegion(List<DictionaryModel> tagRegion) {
        this.tagRegion = tagRegion;
    }
}
