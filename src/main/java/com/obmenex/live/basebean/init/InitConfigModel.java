/*
 * Holds the app's start-up configuration, read from JSON by Gson and then passed around as one
 * plain object. Gson maps each JSON key to a private field through @SerializedName. The three
 * unannotated fields are matched by their own names under Gson's default naming policy. Several
 * fields have initializers (countdowns, keep-alive, recommend settings, search wait), and these
 * survive a missing key because Gson builds the object through the implicit no-argument
 * constructor and then fills in only the keys that are present. Only two getters reshape their
 * value, the H5 version and the IM notice flag; every other getter returns the stored field, which
 * is null for a missing string and 0 for a missing number with no initializer.
 */
package com.obmenex.live.basebean.init;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.common.StringUtils;

/**
 * Implementing Serializable lets a parsed instance go through Java serialization. No field is
 * transient, so every value below is written. The SerializedName keys matter only to Gson; Java
 * serialization uses the field names as declared.
 */
public class InitConfigModel implements Serializable {
    /**
     * 产品名称
     */
    @SerializedName("appProductName")
    private String appProductNameInitConfig;
    /**
     * 商品 SKU ID
     */
    @SerializedName("skuId")
    private String skuIdInitConfig;
    /**
     * 客服连接
     */
    @SerializedName("customer")
    private String customerInitConfig;
    /**
     * UMS 隐私协议地址
     */
    @SerializedName("appUmsPrivateProtocol")
    private String appUmsPrivateProtocolInitConfig;
    /**
     * agora appId
     */
    @SerializedName("agoraAppId")
    private String agoraAppIdInitConfig;
    /**
     * API 请求超时时间
     */
    private long apiRequestTimeout;
    /**
     * 视频上传最大限制
     */
    @SerializedName("apmVideoMaxUploadSize")
    private int apmVideoMaxUploadSize;

    /**
     * 动态帧数
     */
    @SerializedName("apmVideoCompressFrame")
    private int apmVideoCompressFrame;
    /**
     * 动态 CRF
     */
    @SerializedName("apmVideoCompressCrf")
    private int apmVideoCompressCrf;
    /**
     * 系统默认铃声
     */
    @SerializedName("defaultRingtone")
    private String defaultRingtoneInitConfig;
    /**
     * 通话邀请倒计时
     */
    @SerializedName("rtcChannelInviteCountdown")
    private int rtcChannelInviteCountdownInitConfig = 15;
    /**
     * 匹配接收超时
     */
    @SerializedName("rtcAcceptTimeout")
    private String rtcAcceptTimeoutInitConfig;
    /**
     * 转发匹配接收超时
     */
    @SerializedName("rtcForwardAcceptTimeout")
    private String rtcForwardAcceptTimeoutInitConfig;
    /**
     * 转发匹配邀请超时
     */
    @SerializedName("rtcForwardInviteTimeout")
    private String rtcForwardInviteTimeoutInitConfig;
    /**
     * 查询排队人数时间间隔
     */
    @SerializedName("rtcQueueIndexInterval")
    private String rtcQueueIndexIntervalInitConfig;
    /**
     * 查询排队信息时间间隔
     */
    @SerializedName("rtcQueueInfoInterval")
    private String rtcQueueInfoIntervalInitConfig;
    /**
     * 登录页面背景图片
     */
    @SerializedName("appProductLoginBackgroundImage")
    private String appProductLoginBackgroundImageInitConfig;
    /**
     * 登录页面 logo 图片
     */
    @SerializedName("appProductLogo")
    private String appProductLogoInitConfig;
    /**
     * 登录页面 logo 字体图片
     */
    @SerializedName("appProductLogoFont")
    private String appProductLogoFontInitConfig;
    /**
     * 登录页面 产品图片
     */
    @SerializedName("appProductImage")
    private String appProductImageInitConfig;
    /**
     * 安装来源上報开关
     */
    private int installreferrerSwitch;
    /**
     * 目标用户超时
     */
    @SerializedName("targetUserTimeOut")
    private String targetUserTimeOutInitConfig;

    /**
     * 账号余额不足提示页面
     */
    @SerializedName("insufficientBalance")
    private String insufficientBalanceInitConfig;
    /**
     * 聊天内充值引导文案
     */
    @SerializedName("imRechargeGuide")
    private String imRechargeGuideInitConfig;
    /**
     * 聊天内风险等级提示文案
     */
    @SerializedName("imRiskWarning")
    private String imRiskWarningInitConfig;
    /**
     * 聊天内开启本地通知
     */
    @SerializedName("imEnableNotice")
    private String imEnableNoticeInitConfig;

    /**
     * rtc加入房间超时时间
     */
    @SerializedName("rtcJoinChannelTimeOut")
    private int rtcJoinChannelTimeOutInitConfig = 15;
    /**
     * rtc收到推流时反馈超时时间
     */
    @SerializedName("rtcOnFirstRemoteVideoDecodedTimeOut")
    private int rtcOnFirstRemoteVideoDecodedTimeOutInitConfig = 15;

    /**
     * 弹窗倒计时
     */
    @SerializedName("appPopUpCountdown")
    private int appPopUpCountdownInitConfig = 3;
    /**
     * UMS 协议地址
     */
    @SerializedName("appUmsProtocol")
    private String appUmsProtocolInitConfig;
    /**
     * 评价页面
     */
    @SerializedName("evaluate")
    private String evaluateInitConfig;
    /**
     * 消费记录
     */
    @SerializedName("recordsOfConsumption")
    private String recordsOfConsumptionInitConfig;
    /**
     * 钱包跳转页面
     */
    @SerializedName("wallet")
    private String walletInitConfig;

    /**
     * fb登录
     */
    @SerializedName("fbAppIdForAnd")
    private String
            fbAppIdForAndInitConfig;

    /**
     * fb登录
     */
    @SerializedName("fbLoginProtocolSchemeForAnd")
    private String
            fbLoginProtocolSchemeForAndInitConfig;

    /**
     * google登录
     */
    @SerializedName("googleServerClientIdForAnd")
    private String
            googleServerClientIdForAndInitConfig;

    /**
     * h5版本
     */
    @SerializedName("h5Version")
    private String h5VersionInitConfig;

    /**
     * 保活开关
     */
    @SerializedName("umsKeepaliveEnable")
    private int umsKeepaliveEnableInitConfig = 1;
    /**
     * 保活间隔
     */
    @SerializedName("umsKeepaliveIntvl")
    private int umsKeepaliveIntvlInitConfig = 10;
    /**
     * IM 环境
     */
    @SerializedName("IMEnvDev")
    private String IMEnvDevInitConfig;

    /**
     * 翻译开关
     **/
    @SerializedName("imEnableTranslate")
    private int imEnableTranslateInitConfig = 0;

    /**
     * 通话页面
     */
    @SerializedName("callPage")
    private String callPageInitConfig;

    /**
     * 女性资料页
     */
    @SerializedName("femaleProfile")
    private String femaleProfileInitConfig;

    /**
     * 用户信息编辑页
     */
    @SerializedName("userInfoEdit")
    private String userInfoEditInitConfig;

    /**
     * VIP 页面
     */
    @SerializedName("vipPage")
    private String vipPageInitConfig;

    /**
     * 主播信息编辑页
     */
    @SerializedName("providerInfoEdit")
    private String providerInfoEditInitConfig;

    /**
     * 引导页跳转地址
     */
    @SerializedName("guideLink")
    private String guideLinkInitConfig;

    /**
     * 匹配卡不足页
     */
    @SerializedName("insufficientMatchingCards")
    private String insufficientMatchingCardsInitConfig;

    /**
     * 购买匹配卡
     */
    @SerializedName("buyMatchCard")
    private String buyMatchCardInitConfig;

    /**
     * 主播注册地址
     */
    @SerializedName("providerRegisterLink")
    private String providerRegisterLinkInitConfig;

    /**
     * 匹配页上的图片(白图)
     */
    @SerializedName("matchImageByIndexWhite")
    private String matchImageByIndexWhiteInitConfig;

    /**
     * 匹配页上的图片(黑图)
     */
    @SerializedName("matchImageByIndexBlack")
    private String matchImageByIndexBlackInitConfig;

    /**
     * 手机登录页的字体
     */
    @SerializedName("phoneLoginPageFont")
    private String phoneLoginPageFontInitConfig;

    /**
     * 手机登录页的字体图片
     */
    @SerializedName("phoneLoginPageFontImage")
    private String phoneLoginPageFontImageInitConfig;

    /**
     * 举报页面地址
     */
    @SerializedName("report")
    private String reportInitConfig;

    /**
     * 推荐倒计时
     */
    @SerializedName("rtcRecommendCountdown")
    private int rtcRecommendCountdownInitConfig = 5;

    /**
     * 推荐失败次数
     */
    @SerializedName("rtcRecommendFailCount")
    private int rtcRecommendFailCountInitConfig = 10;

    /**
     * 搜索匹配等待时间
     */
    private long rtcSearchMatchWaitingTime = 10000L;

    /**
     * Returns the agoraAppId value exactly as parsed. It is null when the key is absent, because
     * the field has no initializer to fall back on.
     */
    public String getAgoraAppIdInitConfig() {
        return agoraAppIdInitConfig;
    }

    /**
     * This field has no SerializedName, so under Gson's default naming it is read from a key
     * spelled exactly apiRequestTimeout. When that key is absent it stays 0, and nothing in this
     * class replaces 0 with a fallback.
     */
    public long getApiRequestTimeout() {
        return apiRequestTimeout;
    }

    /**
     * Returns the raw int from apmVideoCompressCrf, or 0 when it is missing. No range check is
     * made, so whatever number the server sends reaches the caller unchanged.
     */
    public int getApmVideoCompressCrf() {
        return apmVideoCompressCrf;
    }

    /**
     * Frame count from apmVideoCompressFrame. Like the CRF value it has no initializer, so a
     * missing key and an explicit 0 both read back as 0.
     */
    public int getApmVideoCompressFrame() {
        return apmVideoCompressFrame;
    }

    /**
     * Unlike the countdowns, the upload limit has no initializer. A missing apmVideoMaxUploadSize
     * key therefore gives the same 0 as an explicit 0 from the server, and the two cases cannot be
     * told apart here.
     */
    public int getApmVideoMaxUploadSize() {
        return apmVideoMaxUploadSize;
    }

    /**
     * Defaults to 3 through its initializer. Gson constructs the object first and then overwrites
     * only the keys present in the JSON, so a payload without appPopUpCountdown still reads 3
     * here.
     */
    public int getAppPopUpCountdownInitConfig() {
        return appPopUpCountdownInitConfig;
    }

    /**
     * This and the login-image getters just below return the server strings untouched. Null
     * reaches the caller whenever the matching key was missing.
     */
    public String getAppProductImageInitConfig() {
        return appProductImageInitConfig;
    }

    public String getAppProductLoginBackgroundImageInitConfig() {
        return appProductLoginBackgroundImageInitConfig;
    }

    public String getAppProductLogoFontInitConfig() {
        return appProductLogoFontInitConfig;
    }

    public String getAppProductLogoInitConfig() {
        return appProductLogoInitConfig;
    }

    /**
     * Product name from appProductName, returned as parsed, with no trimming or empty-string
     * fallback.
     */
    public String getAppProductNameInitConfig() {
        return appProductNameInitConfig;
    }

    /**
     * Reads appUmsPrivateProtocol. The similarly named getter below reads the separate
     * appUmsProtocol key, and neither is ever filled from the other.
     */
    public String getAppUmsPrivateProtocolInitConfig() {
        return appUmsPrivateProtocolInitConfig;
    }

    public String getAppUmsProtocolInitConfig() {
        return appUmsProtocolInitConfig;
    }

    /**
     * The page-link getters from here on (buy card, call page, customer, evaluate and the others)
     * hold the JSON text as sent. A missing key leaves each one null.
     */
    public String getBuyMatchCardInitConfig() {
        return buyMatchCardInitConfig;
    }

    public String getCallPageInitConfig() {
        return callPageInitConfig;
    }

    public String getCustomerInitConfig() {
        return customerInitConfig;
    }

    /**
     * Ringtone value from defaultRingtone, returned exactly as parsed. This class does not check
     * that the value is present.
     */
    public String getDefaultRingtoneInitConfig() {
        return defaultRingtoneInitConfig;
    }

    public String getEvaluateInitConfig() {
        return evaluateInitConfig;
    }

    /**
     * Returned exactly as sent under fbAppIdForAnd, with no trimming or emptiness check. The two
     * getters that follow behave the same for their own keys.
     */
    public String getFbAppIdForAndInitConfig() {
        return fbAppIdForAndInitConfig;
    }

    public String getFbLoginProtocolSchemeForAndInitConfig() {
        return fbLoginProtocolSchemeForAndInitConfig;
    }

    public String getFemaleProfileInitConfig() {
        return femaleProfileInitConfig;
    }

    public String getGoogleServerClientIdForAndInitConfig() {
        return googleServerClientIdForAndInitConfig;
    }

    public String getGuideLinkInitConfig() {
        return guideLinkInitConfig;
    }

    /**
     * Normalises the version: whenever StringUtils.isEmpty reports the stored text as empty, the
     * literal "" is returned instead of the stored value. Any other text, such as "1.2", comes
     * back unchanged. This is one of only two getters that alter what was parsed.
     */
    public String getH5VersionInitConfig() {
        return StringUtils.isEmpty(h5VersionInitConfig)?"":h5VersionInitConfig;
    }

    /**
     * The JSON key is IMEnvDev with a capital IM. Gson matches keys case-sensitively, so a payload
     * that spells it imEnvDev leaves this field null.
     */
    public String getIMEnvDevInitConfig() {
        return IMEnvDevInitConfig;
    }

    /**
     * Stored as text rather than a number. A missing key or an explicit JSON null gives "0", while
     * "" or any other text such as "1" is returned unchanged. The fallback therefore applies to
     * null alone.
     */
    public String getImEnableNoticeInitConfig() {
        return imEnableNoticeInitConfig == null ? "0" : imEnableNoticeInitConfig;
    }

    /**
     * The initializer 0 is the same as Java's default for int, so a missing imEnableTranslate and
     * an explicit 0 both read 0.
     */
    public int getImEnableTranslateInitConfig() {
        return imEnableTranslateInitConfig;
    }

    public String getImRechargeGuideInitConfig() {
        return imRechargeGuideInitConfig;
    }

    public String getImRiskWarningInitConfig() {
        return imRiskWarningInitConfig;
    }

    /**
     * Another unannotated field, matched under Gson's default naming by the key
     * installreferrerSwitch, with its lowercase r. It reads 0 when that key is absent.
     */
    public int getInstallreferrerSwitch() {
        return installreferrerSwitch;
    }

    public String getInsufficientBalanceInitConfig() {
        return insufficientBalanceInitConfig;
    }

    /**
     * Holds the insufficientMatchingCards text as parsed. It is kept apart from
     * insufficientBalance, and neither falls back to the other.
     */
    public String getInsufficientMatchingCardsInitConfig() {
        return insufficientMatchingCardsInitConfig;
    }

    /**
     * The black and white match images come from two independent keys. Choosing between them is
     * left to the caller, because nothing here links one to the other.
     */
    public String getMatchImageByIndexBlackInitConfig() {
        return matchImageByIndexBlackInitConfig;
    }

    public String getMatchImageByIndexWhiteInitConfig() {
        return matchImageByIndexWhiteInitConfig;
    }

    public String getPhoneLoginPageFontImageInitConfig() {
        return phoneLoginPageFontImageInitConfig;
    }

    public String getPhoneLoginPageFontInitConfig() {
        return phoneLoginPageFontInitConfig;
    }

    /**
     * Holds the providerInfoEdit text as parsed. The separate userInfoEdit key fills a different
     * field, and neither value substitutes for the other.
     */
    public String getProviderInfoEditInitConfig() {
        return providerInfoEditInitConfig;
    }

    public String getProviderRegisterLinkInitConfig() {
        return providerRegisterLinkInitConfig;
    }

    public String getRecordsOfConsumptionInitConfig() {
        return recordsOfConsumptionInitConfig;
    }

    public String getReportInitConfig() {
        return reportInitConfig;
    }

    /**
     * This timeout is kept as a String, not a number, so the caller must parse it; null or
     * non-numeric text arrives unchanged. The forward-accept and forward-invite values below use
     * the same String mapping.
     */
    public String getRtcAcceptTimeoutInitConfig() {
        return rtcAcceptTimeoutInitConfig;
    }

    /**
     * Defaults to 15 when rtcChannelInviteCountdown is absent. Unlike the String timeouts around
     * it, it is an int, so text that Gson cannot read as a number fails the whole parse instead of
     * reaching a caller.
     */
    public int getRtcChannelInviteCountdownInitConfig() {
        return rtcChannelInviteCountdownInitConfig;
    }

    public String getRtcForwardAcceptTimeoutInitConfig() {
        return rtcForwardAcceptTimeoutInitConfig;
    }

    public String getRtcForwardInviteTimeoutInitConfig() {
        return rtcForwardInviteTimeoutInitConfig;
    }

    /**
     * Defaults to 15, the same starting value as the invite countdown and the first-remote-video
     * timeout. The three fields are independent, so changing one leaves the others at their own
     * values.
     */
    public int getRtcJoinChannelTimeOutInitConfig() {
        return rtcJoinChannelTimeOutInitConfig;
    }

    public int getRtcOnFirstRemoteVideoDecodedTimeOutInitConfig() {
        return rtcOnFirstRemoteVideoDecodedTimeOutInitConfig;
    }

    /**
     * The queue index interval and the queue info interval just below are Strings read from
     * separate keys. Each must be parsed by its caller, and a missing key gives null rather than a
     * default.
     */
    public String getRtcQueueIndexIntervalInitConfig() {
        return rtcQueueIndexIntervalInitConfig;
    }

    public String getRtcQueueInfoIntervalInitConfig() {
        return rtcQueueInfoIntervalInitConfig;
    }

    /**
     * Defaults to 5 from its initializer. rtcRecommendFailCount below defaults to 10, so a payload
     * missing both keys yields 5 and 10.
     */
    public int getRtcRecommendCountdownInitConfig() {
        return rtcRecommendCountdownInitConfig;
    }

    public int getRtcRecommendFailCountInitConfig() {
        return rtcRecommendFailCountInitConfig;
    }

    /**
     * The third unannotated field, read under Gson's default naming from the key
     * rtcSearchMatchWaitingTime. It is a long that starts at 10000 and keeps that value when the
     * key is absent.
     */
    public long getRtcSearchMatchWaitingTime() {
        return rtcSearchMatchWaitingTime;
    }

    public String getSkuIdInitConfig() {
        return skuIdInitConfig;
    }

    /**
     * Another timeout stored as a String. targetUserTimeOut is returned as raw text or null, and
     * any conversion is up to the caller.
     */
    public String getTargetUserTimeOutInitConfig() {
        return targetUserTimeOutInitConfig;
    }

    /**
     * The keep-alive enable flag defaults to 1 and its interval, below, defaults to 10. They are
     * plain ints with no link here, so setting the flag to 0 leaves the interval still readable as
     * before.
     */
    public int getUmsKeepaliveEnableInitConfig() {
        return umsKeepaliveEnableInitConfig;
    }

    public int getUmsKeepaliveIntvlInitConfig() {
        return umsKeepaliveIntvlInitConfig;
    }

    public String getUserInfoEditInitConfig() {
        return userInfoEditInitConfig;
    }

    public String getVipPageInitConfig() {
        return vipPageInitConfig;
    }

    public String getWalletInitConfig() {
        return walletInitConfig;
    }

    /**
     * Setters from here to the end store the argument as given, with no null check, range check or
     * normalisation. The H5 version and IM notice getters still apply their read-time fallbacks to
     * whatever is stored.
     */
    public void setAgoraAppIdInitConfig(String agoraAppIdInitConfig) {
        this.agoraAppIdInitConfig = agoraAppIdInitConfig;
    }

    /**
     * Accepts any long, including negatives, because nothing here clamps the value. The getter
     * returns exactly what was last stored.
     */
    public void setApiRequestTimeout(long apiRequestTimeout) {
        this.apiRequestTimeout = apiRequestTimeout;
    }

    public void setApmVideoCompressCrf(int apmVideoCompressCrf) {
        this.apmVideoCompressCrf = apmVideoCompressCrf;
    }

    public void setApmVideoCompressFrame(int apmVideoCompressFrame) {
        this.apmVideoCompressFrame = apmVideoCompressFrame;
    }

    public void setApmVideoMaxUploadSize(int apmVideoMaxUploadSize) {
        this.apmVideoMaxUploadSize = apmVideoMaxUploadSize;
    }

    /**
     * Overwrites the initial 3. Passing 0 stores 0 rather than restoring the default, since
     * nothing in this class remembers the initializer value.
     */
    public void setAppPopUpCountdownInitConfig(int appPopUpCountdownInitConfig) {
        this.appPopUpCountdownInitConfig = appPopUpCountdownInitConfig;
    }

    public void setAppProductImageInitConfig(String appProductImageInitConfig) {
        this.appProductImageInitConfig = appProductImageInitConfig;
    }

    public void setAppProductLoginBackgroundImageInitConfig(String appProductLoginBackgroundImageInitConfig) {
        this.appProductLoginBackgroundImageInitConfig = appProductLoginBackgroundImageInitConfig;
    }

    public void setAppProductLogoFontInitConfig(String appProductLogoFontInitConfig) {
        this.appProductLogoFontInitConfig = appProductLogoFontInitConfig;
    }

    public void setAppProductLogoInitConfig(String appProductLogoInitConfig) {
        this.appProductLogoInitConfig = appProductLogoInitConfig;
    }

    public void setAppProductNameInitConfig(String appProductNameInitConfig) {
        this.appProductNameInitConfig = appProductNameInitConfig;
    }

    public void setAppUmsPrivateProtocolInitConfig(String appUmsPrivateProtocolInitConfig) {
        this.appUmsPrivateProtocolInitConfig = appUmsPrivateProtocolInitConfig;
    }

    public void setAppUmsProtocolInitConfig(String appUmsProtocolInitConfig) {
        this.appUmsProtocolInitConfig = appUmsProtocolInitConfig;
    }

    public void setBuyMatchCardInitConfig(String buyMatchCardInitConfig) {
        this.buyMatchCardInitConfig = buyMatchCardInitConfig;
    }

    public void setCallPageInitConfig(String callPageInitConfig) {
        this.callPageInitConfig = callPageInitConfig;
    }

    public void setCustomerInitConfig(String customerInitConfig) {
        this.customerInitConfig = customerInitConfig;
    }

    public void setDefaultRingtoneInitConfig(String defaultRingtoneInitConfig) {
        this.defaultRingtoneInitConfig = defaultRingtoneInitConfig;
    }

    public void setEvaluateInitConfig(String evaluateInitConfig) {
        this.evaluateInitConfig = evaluateInitConfig;
    }

    public void setFbAppIdForAndInitConfig(String fbAppIdForAndInitConfig) {
        this.fbAppIdForAndInitConfig = fbAppIdForAndInitConfig;
    }

    public void setFbLoginProtocolSchemeForAndInitConfig(String fbLoginProtocolSchemeForAndInitConfig) {
        this.fbLoginProtocolSchemeForAndInitConfig = fbLoginProtocolSchemeForAndInitConfig;
    }

    public void setFemaleProfileInitConfig(String femaleProfileInitConfig) {
        this.femaleProfileInitConfig = femaleProfileInitConfig;
    }

    public void setGoogleServerClientIdForAndInitConfig(String googleServerClientIdForAndInitConfig) {
        this.googleServerClientIdForAndInitConfig = googleServerClientIdForAndInitConfig;
    }

    public void setGuideLinkInitConfig(String guideLinkInitConfig) {
        this.guideLinkInitConfig = guideLinkInitConfig;
    }

    /**
     * Null or empty text may be stored here. The getter turns any value that StringUtils.isEmpty
     * accepts into "", so callers never see that stored value.
     */
    public void setH5VersionInitConfig(String h5VersionInitConfig) {
        this.h5VersionInitConfig = h5VersionInitConfig;
    }

    public void setIMEnvDevInitConfig(String IMEnvDevInitConfig) {
        this.IMEnvDevInitConfig = IMEnvDevInitConfig;
    }

    /**
     * A null stored here later reads back as "0", while "" is kept and read back as "".
     */
    public void setImEnableNoticeInitConfig(String imEnableNoticeInitConfig) {
        this.imEnableNoticeInitConfig = imEnableNoticeInitConfig;
    }

    public void setImEnableTranslateInitConfig(int imEnableTranslateInitConfig) {
        this.imEnableTranslateInitConfig = imEnableTranslateInitConfig;
    }

    public void setImRechargeGuideInitConfig(String imRechargeGuideInitConfig) {
        this.imRechargeGuideInitConfig = imRechargeGuideInitConfig;
    }

    public void setImRiskWarningInitConfig(String imRiskWarningInitConfig) {
        this.imRiskWarningInitConfig = imRiskWarningInitConfig;
    }

    /**
     * Stores the switch as a plain int, so values other than 0 and 1 are kept too. The getter
     * returns exactly what was last stored.
     */
    public void setInstallreferrerSwitch(int installreferrerSwitch) {
        this.installreferrerSwitch = installreferrerSwitch;
    }

    public void setInsufficientBalanceInitConfig(String insufficientBalanceInitConfig) {
        this.insufficientBalanceInitConfig = insufficientBalanceInitConfig;
    }

    public void setInsufficientMatchingCardsInitConfig(String insufficientMatchingCardsInitConfig) {
        this.insufficientMatchingCardsInitConfig = insufficientMatchingCardsInitConfig;
    }

    public void setMatchImageByIndexBlackInitConfig(String matchImageByIndexBlackInitConfig) {
        this.matchImageByIndexBlackInitConfig = matchImageByIndexBlackInitConfig;
    }

    public void setMatchImageByIndexWhiteInitConfig(String matchImageByIndexWhiteInitConfig) {
        this.matchImageByIndexWhiteInitConfig = matchImageByIndexWhiteInitConfig;
    }

    public void setPhoneLoginPageFontImageInitConfig(String phoneLoginPageFontImageInitConfig) {
        this.phoneLoginPageFontImageInitConfig = phoneLoginPageFontImageInitConfig;
    }

    public void setPhoneLoginPageFontInitConfig(String phoneLoginPageFontInitConfig) {
        this.phoneLoginPageFontInitConfig = phoneLoginPageFontInitConfig;
    }

    public void setProviderInfoEditInitConfig(String providerInfoEditInitConfig) {
        this.providerInfoEditInitConfig = providerInfoEditInitConfig;
    }

    public void setProviderRegisterLinkInitConfig(String providerRegisterLinkInitConfig) {
        this.providerRegisterLinkInitConfig = providerRegisterLinkInitConfig;
    }

    public void setRecordsOfConsumptionInitConfig(String recordsOfConsumptionInitConfig) {
        this.recordsOfConsumptionInitConfig = recordsOfConsumptionInitConfig;
    }

    public void setReportInitConfig(String reportInitConfig) {
        this.reportInitConfig = reportInitConfig;
    }

    public void setRtcAcceptTimeoutInitConfig(String rtcAcceptTimeoutInitConfig) {
        this.rtcAcceptTimeoutInitConfig = rtcAcceptTimeoutInitConfig;
    }

    /**
     * Replacing the default 15 lasts for the lifetime of this instance, because there is no reset
     * to the initializer value.
     */
    public void setRtcChannelInviteCountdownInitConfig(int rtcChannelInviteCountdownInitConfig) {
        this.rtcChannelInviteCountdownInitConfig = rtcChannelInviteCountdownInitConfig;
    }

    public void setRtcForwardAcceptTimeoutInitConfig(String rtcForwardAcceptTimeoutInitConfig) {
        this.rtcForwardAcceptTimeoutInitConfig = rtcForwardAcceptTimeoutInitConfig;
    }

    public void setRtcForwardInviteTimeoutInitConfig(String rtcForwardInviteTimeoutInitConfig) {
        this.rtcForwardInviteTimeoutInitConfig = rtcForwardInviteTimeoutInitConfig;
    }

    /**
     * Replaces the join-channel default of 15 only. The first-remote-video timeout below keeps its
     * own value unless its own setter is called.
     */
    public void setRtcJoinChannelTimeOutInitConfig(int rtcJoinChannelTimeOutInitConfig) {
        this.rtcJoinChannelTimeOutInitConfig = rtcJoinChannelTimeOutInitConfig;
    }

    public void setRtcOnFirstRemoteVideoDecodedTimeOutInitConfig(int rtcOnFirstRemoteVideoDecodedTimeOutInitConfig) {
        this.rtcOnFirstRemoteVideoDecodedTimeOutInitConfig = rtcOnFirstRemoteVideoDecodedTimeOutInitConfig;
    }

    public void setRtcQueueIndexIntervalInitConfig(String rtcQueueIndexIntervalInitConfig) {
        this.rtcQueueIndexIntervalInitConfig = rtcQueueIndexIntervalInitConfig;
    }

    public void setRtcQueueInfoIntervalInitConfig(String rtcQueueInfoIntervalInitConfig) {
        this.rtcQueueInfoIntervalInitConfig = rtcQueueInfoIntervalInitConfig;
    }

    /**
     * Overwrites the recommend countdown default of 5 without touching the fail count. Each value
     * must be set separately.
     */
    public void setRtcRecommendCountdownInitConfig(int rtcRecommendCountdownInitConfig) {
        this.rtcRecommendCountdownInitConfig = rtcRecommendCountdownInitConfig;
    }

    public void setRtcRecommendFailCountInitConfig(int rtcRecommendFailCountInitConfig) {
        this.rtcRecommendFailCountInitConfig = rtcRecommendFailCountInitConfig;
    }

    /**
     * Replaces the 10000 default. This class does no unit conversion, so the caller must supply a
     * value in the same units that readers of the getter assume.
     */
    public void setRtcSearchMatchWaitingTime(long rtcSearchMatchWaitingTime) {
        this.rtcSearchMatchWaitingTime = rtcSearchMatchWaitingTime;
    }

    public void setSkuIdInitConfig(String skuIdInitConfig) {
        this.skuIdInitConfig = skuIdInitConfig;
    }

    public void setTargetUserTimeOutInitConfig(String targetUserTimeOutInitConfig) {
        this.targetUserTimeOutInitConfig = targetUserTimeOutInitConfig;
    }

    /**
     * Stores the enable flag exactly as given. The interval set below is kept regardless of this
     * flag.
     */
    public void setUmsKeepaliveEnableInitConfig(int umsKeepaliveEnableInitConfig) {
        this.umsKeepaliveEnableInitConfig = umsKeepaliveEnableInitConfig;
    }

    public void setUmsKeepaliveIntvlInitConfig(int umsKeepaliveIntvlInitConfig) {
        this.umsKeepaliveIntvlInitConfig = umsKeepaliveIntvlInitConfig;
    }

    public void setUserInfoEditInitConfig(String userInfoEditInitConfig) {
        this.userInfoEditInitConfig = userInfoEditInitConfig;
    }

    public void setVipPageInitConfig(String vipPageInitConfig) {
        this.vipPageInitConfig = vipPageInitConfig;
    }

    /**
     * Like every setter, it changes this instance in place, so any code holding the same reference
     * sees the new wallet value on its next read.
     */
    public void setWalletInitConfig(String walletInitConfig) {
        this.walletInitConfig = walletInitConfig;
    }
}
