/*
 * Describes one label read from JSON, with text, image, colour and sort fields. The static getTags
 * turns a list of these labels into a small map. It chooses what to copy by the type field: 1
 * fills region from the text, 2 fills flag from the image, and 3 fills both.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.EmptyChecks;

public class LabelModel implements Serializable {

    /**
     * Returns a new map with at most two keys, region and flag. When EmptyChecks.isEmpty reports
     * the list empty, the map comes back empty. Labels are read in list order and later ones
     * overwrite earlier ones, so with types 1 then 3 the region value comes from the type-3 label.
     * Types other than 1, 2 or 3 are skipped.
     */
    public static Map<String, String> getTags(List<LabelModel> dataList) {
        Map<String, String> map = new HashMap<>();
        if (EmptyChecks.isEmpty(dataList)) {
            return map;
        }

        // A null element makes the getTypeLabel call throw NullPointerException.
        for (LabelModel labelItem : dataList) {
            if (labelItem.getTypeLabel() == 1) {
                //Text
                map.put("region", labelItem.getTextLabel());

            } else if (labelItem.getTypeLabel() == 2) {
                //Image
                map.put("flag", labelItem.getImageLabel());

            } else if (labelItem.getTypeLabel() == 3) {
                //两个都有
                map.put("region", labelItem.getTextLabel());
                // HashMap.put also stores null values, so a label whose image is null still writes
                // the flag key with a null value.
                map.put("flag", labelItem.getImageLabel());
            }
        }
        return map;
    }

    @SerializedName("bizCode")
    private String bizCodeLabel;

    @SerializedName("bizType")
    private int bizTypeLabel;

    @SerializedName("endColor")
    private String endColorLabel;

    @SerializedName("image")
    private String imageLabel;

    @SerializedName("sortCode")
    private int sortCodeLabel;

    @SerializedName("startColor")
    private String startColorLabel;

    @SerializedName("text")
    private String textLabel;

    @SerializedName("type")
    private int typeLabel;

    @SerializedName("isSelect")
    private boolean isSelectLabel;

    public String getBizCodeLabel() {
        return bizCodeLabel;
    }

    public int getBizTypeLabel() {
        return bizTypeLabel;
    }

    public String getEndColorLabel() {
        return endColorLabel;
    }

    public String getImageLabel() {
        return imageLabel;
    }

    public int getSortCodeLabel() {
        return sortCodeLabel;
    }

    public String getStartColorLabel() {
        return startColorLabel;
    }

    public String getTextLabel() {
        return textLabel;
    }

    public int getTypeLabel() {
        return typeLabel;
    }

    public boolean isSelectLabel() {
        return isSelectLabel;
    }

    public void setBizCodeLabel(String bizCodeLabel) {
        this.bizCodeLabel = bizCodeLabel;
    }

    public void setBizTypeLabel(int bizTypeLabel) {
        this.bizTypeLabel = bizTypeLabel;
    }

    public void setEndColorLabel(String endColorLabel) {
        this.endColorLabel = endColorLabel;
    }

    public void setImageLabel(String imageLabel) {
        this.imageLabel = imageLabel;
    }

    public void setSelectLabel(boolean selectLabel) {
        isSelectLabel = selectLabel;
    }

    public void setSortCodeLabel(int sortCodeLabel) {
        this.sortCodeLabel = sortCodeLabel;
    }

    public void setStartColorLabel(String startColorLabel) {
        this.startColorLabel = startColorLabel;
    }

    public void setTextLabel(String textLabel) {
        this.textLabel = textLabel;
    }

    public void setTypeLabel(int typeLabel) {
        this.typeLabel = typeLabel;
    }
}
