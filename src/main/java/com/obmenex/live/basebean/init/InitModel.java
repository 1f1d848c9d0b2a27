/*
 * Holds the decoded init response. Gson fills each private field from the JSON key named in its
 * @SerializedName annotation, and callers read or replace values through getters and setters that
 * only return or assign the stored reference. Because the class is Serializable, a filled instance
 * can also be passed along as a serialized object.
 */
package com.obmenex.live.basebean.init;

import com.obmenex.live.basebean.ConfigCollectionModel;
import com.obmenex.live.basebean.PopsModel;
import com.obmenex.live.basebean.login.LoginTypeModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InitModel implements Serializable {

    /**
     * The annotation, not the field name, sets the JSON key. If authStatus is absent, the int
     * stays 0, so a sent 0 cannot be told apart from a missing value.
     */
    @SerializedName("authStatus")
    private int authStatusInit;
    @SerializedName("configCollection")
    private ConfigCollectionModel configCollectionInit;
    @SerializedName("initConfig")
    private InitConfigModel initConfigInit;
    @SerializedName("listBtn")
    private List<LoginTypeModel> listBtnInit;
    /**
     * This field maps popsInfos even though its name starts with a capital letter. Renaming the
     * field keeps the JSON mapping, while editing the annotation string changes which key is read.
     */
    @SerializedName("popsInfos")
    private List<PopsModel> PopsInfosInit;
    @SerializedName("systemNotifyId")
    private String systemNotifyIdInit;
    @SerializedName("updateForce")
    private int UpdateForceInit;
    @SerializedName("updateStatus")
    private int updateStatusInit;

    public int getAuthStatusInit() {
        return authStatusInit;
    }

    public ConfigCollectionModel getConfigCollectionInit() {
        return configCollectionInit;
    }

    public InitConfigModel getInitConfigInit() {
        return initConfigInit;
    }

    /**
     * Returns the stored list reference, which is null when listBtn was missing from the JSON, so
     * callers must check it before iterating.
     */
    public List<LoginTypeModel> getListBtnInit() {
        return listBtnInit;
    }

    public List<PopsModel> getPopsInfosInit() {
        return PopsInfosInit;
    }

    public String getSystemNotifyIdInit() {
        return systemNotifyIdInit;
    }

    public int getUpdateForceInit() {
        return UpdateForceInit;
    }

    public int getUpdateStatusInit() {
        return updateStatusInit;
    }

    public void setAuthStatusInit(int authStatusInit) {
        this.authStatusInit = authStatusInit;
    }

    public void setConfigCollectionInit(ConfigCollectionModel configCollectionInit) {
        this.configCollectionInit = configCollectionInit;
    }

    public void setInitConfigInit(InitConfigModel initConfigInit) {
        this.initConfigInit = initConfigInit;
    }

    public void setListBtnInit(List<LoginTypeModel> listBtnInit) {
        this.listBtnInit = listBtnInit;
    }

    public void setPopsInfosInit(List<PopsModel> popsInfosInit) {
        PopsInfosInit = popsInfosInit;
    }

    public void setSystemNotifyIdInit(String systemNotifyIdInit) {
        this.systemNotifyIdInit = systemNotifyIdInit;
    }

    public void setUpdateForceInit(int updateForceInit) {
        UpdateForceInit = updateForceInit;
    }

    public void setUpdateStatusInit(int updateStatusInit) {
        this.updateStatusInit = updateStatusInit;
    }
}
