/*
 * Holds one record with ids, a name, a page code, a jump link and an extra text field, each bound
 * to its JSON key by @SerializedName and read back through plain getters and setters. It does not
 * implement Serializable, so it cannot go through Java serialization as it stands.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class PopsModel {


    /**
     * bizType and type are ints. A non-numeric value in the JSON makes Gson fail to parse, and an
     * absent key leaves 0.
     */
    @SerializedName("bizType")
    private int bizTypePops;

    @SerializedName("code")
    private String codePops;

    /**
     * ext is held as raw text, and any structure inside it is left for callers to parse.
     */
    @SerializedName("ext")
    private String extPops;

    @SerializedName("id")
    private String idPops;

    /**
     * The link is returned as stored, possibly null, and this class checks nothing about it.
     */
    @SerializedName("jumpLink")
    private String jumpLinkPops;

    @SerializedName("name")
    private String namePops;

    @SerializedName("pageCode")
    private String pageCodePops;

    @SerializedName("ruleId")
    private String ruleIdPops;

    @SerializedName("type")
    private int typePops;

    public int getBizTypePops() {
        return bizTypePops;
    }

    public String getCodePops() {
        return codePops;
    }

    public String getExtPops() {
        return extPops;
    }

    public String getIdPops() {
        return idPops;
    }

    public String getJumpLinkPops() {
        return jumpLinkPops;
    }

    public String getNamePops() {
        return namePops;
    }

    public String getPageCodePops() {
        return pageCodePops;
    }

    public String getRuleIdPops() {
        return ruleIdPops;
    }

    public int getTypePops() {
        return typePops;
    }

    public void setBizTypePops(int bizTypePops) {
        this.bizTypePops = bizTypePops;
    }

    public void setCodePops(String codePops) {
        this.codePops = codePops;
    }

    public void setExtPops(String extPops) {
        this.extPops = extPops;
    }

    public void setIdPops(String idPops) {
        this.idPops = idPops;
    }

    public void setJumpLinkPops(String jumpLinkPops) {
        this.jumpLinkPops = jumpLinkPops;
    }

    public void setNamePops(String namePops) {
        this.namePops = namePops;
    }

    public void setPageCodePops(String pageCodePops) {
        this.pageCodePops = pageCodePops;
    }

    public void setRuleIdPops(String ruleIdPops) {
        this.ruleIdPops = ruleIdPops;
    }

    public void setTypePops(int typePops) {
        this.typePops = typePops;
    }

}
