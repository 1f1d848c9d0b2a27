/*
 * Holds one string that Gson reads from the JSON key text, exposed through a getter and a setter.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class TranslationModel {

    @SerializedName("text")
    private String textTranslation;

    public String getTextTranslation() {
        return textTranslation;
    }

    public void setTextTranslation(String text) {
        this.textTranslation = text;
    }
}
