/*
 * Holds a provider's profile page as Gson reads it: display data, the viewer's relationship
 * statuses, pricing and the album. Each JSON key drops the "Provider" suffix. The lists hold
 * InformationModel entries, LabelModel tags and ProviderMediaModel media. Because the class is
 * Serializable, Java serialization of an instance also needs every element in those lists to be
 * serializable. The getters and setters read and write one field each with no checks, and any list
 * field is null rather than empty when its key is missing.
 */
package com.obmenex.live.basebean.user;

import com.obmenex.live.basebean.LabelModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProviderModel implements Serializable {


    /**
     * InformationModel is not imported, so it is resolved from this same package.
     */
    @SerializedName("basicInformationList")
    private List<InformationModel> basicInformationListProvider;
    /**
     * blackStatus and followStatus are int codes that are not defined here, and both read as 0
     * when missing.
     */
    @SerializedName("blackStatus")
    private int blackStatusProvider;
    @SerializedName("followStatus")
    private int followStatusProvider;
    @SerializedName("imId")
    private String imIdProvider;
    @SerializedName("nickName")
    private String nickNameProvider;
    /**
     * online is an int here, while ProviderChatModel works out online status from whether a string
     * is present. Code that converts between the two models has to map one form to the other.
     */
    @SerializedName("online")
    private int onlineProvider;
    /**
     * operationTagList and tagList both hold LabelModel entries but come from different keys. They
     * are kept apart and never merged here.
     */
    @SerializedName("operationTagList")
    private List<LabelModel> operationTagListProvider;
    /**
     * This album uses ProviderMediaModel elements under "providerAlbumList", while
     * ProviderChatModel uses ProviderAlbumModel under "album". The two lists cannot be swapped
     * without converting each element.
     */
    @SerializedName("providerAlbumList")
    private List<ProviderMediaModel> providerAlbumListProvider;
    @SerializedName("regSource")
    private String regSourceProvider;
    @SerializedName("selfIntroduction")
    private String selfIntroductionProvider;
    @SerializedName("tagList")
    private List<LabelModel> tagListProvider;
    @SerializedName("talkPrice")
    private String talkPriceProvider;
    /**
     * userCode and userId are separate keys, and both are kept as strings.
     */
    @SerializedName("userCode")
    private String userCodeProvider;
    @SerializedName("userId")
    private String userIdProvider;
    /**
     * The video price arrives both as pre-formatted text and as a float number, and nothing here
     * keeps the two in step. A float cannot hold a value like 0.1 exactly, so text built from
     * videoPrice may differ from videoPriceFormat.
     */
    @SerializedName("videoPriceFormat")
    private String videoPriceFormatProvider;
    @SerializedName("videoPrice")
    private float videoPriceProvider;

    public List<InformationModel> getBasicInformationListProvider() {
        return basicInformationListProvider;
    }

    public void setBasicInformationListProvider(List<InformationModel> basicInformationListProvider) {
        this.basicInformationListProvider = basicInformationListProvider;
    }

    public int getBlackStatusProvider() {
        return blackStatusProvider;
    }

    public void setBlackStatusProvider(int blackStatusProvider) {
        this.blackStatusProvider = blackStatusProvider;
    }

    public int getFollowStatusProvider() {
        return followStatusProvider;
    }

    public void setFollowStatusProvider(int followStatusProvider) {
        this.followStatusProvider = followStatusProvider;
    }

    public String getImIdProvider() {
        return imIdProvider;
    }

    public void setImIdProvider(String imIdProvider) {
        this.imIdProvider = imIdProvider;
    }

    public String getNickNameProvider() {
        return nickNameProvider;
    }

    public void setNickNameProvider(String nickNameProvider) {
        this.nickNameProvider = nickNameProvider;
    }

    public int getOnlineProvider() {
        return onlineProvider;
    }

    public void setOnlineProvider(int onlineProvider) {
        this.onlineProvider = onlineProvider;
    }

    public List<LabelModel> getOperationTagListProvider() {
        return operationTagListProvider;
    }

    public void setOperationTagListProvider(List<LabelModel> operationTagListProvider) {
        this.operationTagListProvider = operationTagListProvider;
    }

    public List<ProviderMediaModel> getProviderAlbumListProvider() {
        return providerAlbumListProvider;
    }

    public void setProviderAlbumListProvider(List<ProviderMediaModel> providerAlbumListProvider) {
        this.providerAlbumListProvider = providerAlbumListProvider;
    }

    public String getRegSourceProvider() {
        return regSourceProvider;
    }

    public void setRegSourceProvider(String regSourceProvider) {
        this.regSourceProvider = regSourceProvider;
    }

    public String getSelfIntroductionProvider() {
        return selfIntroductionProvider;
    }

    public void setSelfIntroductionProvider(String selfIntroductionProvider) {
        this.selfIntroductionProvider = selfIntroductionProvider;
    }

    public List<LabelModel> getTagListProvider() {
        return tagListProvider;
    }

    public void setTagListProvider(List<LabelModel> tagListProvider) {
        this.tagListProvider = tagListProvider;
    }

    public String getTalkPriceProvider() {
        return talkPriceProvider;
    }

    public void setTalkPriceProvider(String talkPriceProvider) {
        this.talkPriceProvider = talkPriceProvider;
    }

    public String getUserCodeProvider() {
        return userCodeProvider;
    }

    public void setUserCodeProvider(String userCodeProvider) {
        this.userCodeProvider = userCodeProvider;
    }

    public String getUserIdProvider() {
        return userIdProvider;
    }

    public void setUserIdProvider(String userIdProvider) {
        this.userIdProvider = userIdProvider;
    }

    public String getVideoPriceFormatProvider() {
        return videoPriceFormatProvider;
    }

    public void setVideoPriceFormatProvider(String videoPriceFormatProvider) {
        this.videoPriceFormatProvider = videoPriceFormatProvider;
    }

    public float getVideoPriceProvider() {
        return videoPriceProvider;
    }

    public void setVideoPriceProvider(float videoPriceProvider) {
        this.videoPriceProvider = videoPriceProvider;
    }
}
