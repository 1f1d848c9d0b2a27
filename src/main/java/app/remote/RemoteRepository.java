/*
 * Turns app-level calls into ApiService requests, mostly by packing the arguments into a new map
 * under the keys the server reads and returning the Observable that ApiService gives back. A
 * single shared instance is created lazily through getInstance. Every method reads only the final
 * api field, so no state carries over from one call to the next. Some methods pass a caller-built
 * map or request object straight through, two choose between a pair of endpoints on an int flag,
 * and several add fixed values such as page codes or dictionary type lists. None of the methods
 * subscribe to the returned Observable, so handling results and errors is left to the caller.
 */
package app.remote;

import io.reactivex.Observable;

import androidx.collection.ArrayMap;

import app.api2.ApiService;
import app.api2.ObmeNexApi;
import app.common.StringUtils;

import com.obmenex.live.basebean.AnswerCallModel;
import com.obmenex.live.basebean.AppUpgradeModel;
import com.obmenex.live.basebean.CalledTabModel;
import com.obmenex.live.basebean.ChargeStatusModel;
import com.obmenex.live.basebean.CopyWritingModel;
import com.obmenex.live.basebean.DictionaryModel;
import com.obmenex.live.basebean.FaceUrlData;
import com.obmenex.live.basebean.FilterModel;
import com.obmenex.live.basebean.LikeModel;
import com.obmenex.live.basebean.MainModel;
import com.obmenex.live.basebean.MatchInfoModel;
import com.obmenex.live.basebean.MatchModel;
import com.obmenex.live.basebean.MatchQueueModel;
import com.obmenex.live.basebean.MatchSearchData;
import com.obmenex.live.basebean.MatchStateModel;
import com.obmenex.live.basebean.MySelfModel;
import com.obmenex.live.basebean.RandomFaceModel;
import com.obmenex.live.basebean.RecommendSkus;
import com.obmenex.live.basebean.RelationModel;
import com.obmenex.live.basebean.SettingNewModel;
import com.obmenex.live.basebean.ShortHostUserModel;
import com.obmenex.live.basebean.ShortVideoModel;
import com.obmenex.live.basebean.TranslationModel;
import com.obmenex.live.basebean.UserBalanceData;
import com.obmenex.live.basebean.VideoRecordModel;
import com.obmenex.live.basebean.chat.ChatSetModel;
import com.obmenex.live.basebean.chat.ChatUserModel;
import com.obmenex.live.basebean.chat.GiftModel;
import com.obmenex.live.basebean.chat.RecommendUserModel;
import com.obmenex.live.basebean.chat.SearchUserData;
import com.obmenex.live.basebean.init.InitModel;
import com.obmenex.live.basebean.list.DiscoverMenuModel;
import com.obmenex.live.basebean.list.DiscoverModel;
import com.obmenex.live.basebean.list.HotModel;
import com.obmenex.live.basebean.list.NewHostModel;
import com.obmenex.live.basebean.login.RegisterModel;
import com.obmenex.live.basebean.request.RequestInviteData;
import com.obmenex.live.basebean.request.RequestPermissionData;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.basebean.rt.RtmLoginModel;
import com.obmenex.live.basebean.user.ChatOnlineModel;
import com.obmenex.live.basebean.user.FollowersModel;
import com.obmenex.live.basebean.user.FollowingModel;
import com.obmenex.live.basebean.user.LoginModel;
import com.obmenex.live.basebean.user.ProviderChatModel;
import com.obmenex.live.basebean.user.ProviderModel;
import com.obmenex.live.basebean.user.ProviderUserModel;
import com.obmenex.live.basebean.user.UserBalanceModel;
import com.obmenex.live.basebean.user.UserCenterModel;
import com.obmenex.live.basebean.user.UserFuncModel;
import com.obmenex.live.basebean.user.UserModel;
import com.obmenex.live.vccommonmanager.pay.entity.SkuServerInfo;
import com.velronor.calories.model.BaseResponse;
import com.velronor.calories.model.KeyModel;
import com.velronor.calories.model.NullResult;
import com.velronor.calories.model.PageListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapts ObmeNexApi to ApiService. Most methods only build a fresh request map and return the
 * Call that ApiService gives back; nothing here enqueues or executes it. The map keys are what
 * goes on the wire, and several differ from the Java parameter names, so keep both sides in step
 * when renaming.
 */
public class RemoteRepository implements ObmeNexApi {

    /**
     * Shared instance set once by getInstance. It is volatile so a thread reading it outside the
     * lock sees a fully built object, which the double-checked pattern in getInstance relies on.
     */
    public static volatile RemoteRepository instance;
    /**
     * The only collaborator: every method delegates to it, and because it is final it cannot be
     * swapped after construction.
     */
    public final ApiService api;

    /**
     * The constructor is public, so callers can also build separate instances that bypass the
     * shared one, each holding its own api.
     */
    public RemoteRepository(ApiService api) {
        this.api = api;
    }

    /**
     * Creates the shared instance lazily. The service argument is used only by the first call that
     * finds instance null; later calls return the existing object and ignore the service they
     * pass, including null.
     */
    public static RemoteRepository getInstance(ApiService service) {
        // This first check runs without locking, which keeps the common path cheap once the
        // instance exists.
        if (instance == null) {
            synchronized (RemoteRepository.class) {
                // The check is repeated under the class lock so that two threads racing past the
                // first check still build only one instance.
                if (instance == null) instance = new RemoteRepository(service);
            }
        }
        return instance;
    }

    @Override
    public Observable<BaseResponse<RtmLoginModel>> fetchRtmLogin() {
        return api.getRtmToken();
    }

    /**
     * Sends audioCallPrice under "language" and videoCallPrice under "secondLanguage" to
     * completeUserInfo. Callers must pass the values the server expects for those two keys,
     * whatever the parameter names suggest.
     */
    @Override
    public Observable<BaseResponse<NullResult>> rejectRequest(String audioCallPrice, String videoCallPrice) {
        Map<String, Object> param = new HashMap<>();
        param.put("language", audioCallPrice);
        param.put("secondLanguage", videoCallPrice);
        return api.completeUserInfo(param);
    }

    /**
     * Builds the bindAccount body. loginWay is autoboxed and sent as "bindWay", while the other
     * four arguments go under keys matching their parameter names.
     */
    @Override
    public Observable<BaseResponse<LoginModel>> loginWithCode(int loginWay, String thirdToken, String face, String nickName, String name) {
        Map<String, Object> param = new HashMap<>();
        param.put("bindWay", loginWay);
        param.put("thirdToken", thirdToken);
        param.put("face", face);
        param.put("nickName", nickName);
        param.put("name", name);
        return api.bindAccount(param);
    }

    /**
     * Sends targetUserId as "id" and targetAccId as "partitionKey" to nextMatch.
     */
    @Override
    public Observable<BaseResponse<NullResult>> acceptRequest(String targetUserId, String targetAccId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", targetUserId);
        param.put("partitionKey", targetAccId);
        return api.nextMatch(param);
    }

    @Override
    public Observable<BaseResponse<UserModel>> fetchUser() {
        return api.getUserInfo();
    }

    @Override
    public Observable<BaseResponse<NullResult>> saveProfileFields(String faceUrl, String nickName, String firstName, String lastName, String bio) {
        Map<String, Object> param = new ArrayMap<>();
        // The five profile arguments map in order onto channelId, channelName, eventType, reason
        // and source for pushChannelEvent.
        param.put("channelId", faceUrl);
        param.put("channelName", nickName);
        param.put("eventType", firstName);
        param.put("reason", lastName);
        param.put("source", bio);
        return api.pushChannelEvent(param);
    }

    @Override
    public Observable<BaseResponse<MainModel>> fetchMain() {
        return api.getHomePage();
    }

    /**
     * Sends a one-entry map with the target id under "toUserId".
     */
    @Override
    public Observable<BaseResponse<MySelfModel>> fetchMySelf(String targetUserId) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("toUserId", targetUserId);
        return api.getSelfUserIndex(param);
    }

    /**
     * Sends an empty map, so this side adds no parameters to the request.
     */
    @Override
    public Observable<BaseResponse<RecommendSkus>> fetchRecommendSkus() {
        Map<String, Object> param = new HashMap<>();
        return api.getRecommendSkus(param);
    }

    @Override
    public Observable<BaseResponse<List<SettingNewModel>>> fetchSettings(String code) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("code", code);
        return api.getSettingMenuTree(param);
    }

    /**
     * Sends account as "recordDetailId", userPassword as "replyId" and userName as "content" to
     * replyStrategyMessage.
     */
    @Override
    public Observable<BaseResponse<NullResult>> saveTriple(String account, String userPassword, String userName) {
        Map<String, Object> param = new HashMap<>();
        param.put("recordDetailId", account);
        param.put("replyId", userPassword);
        param.put("content", userName);
        return api.replyStrategyMessage(param);
    }

    /**
     * Uses a String-valued map. targetAccId goes under "targetUserId" and rtpType under "status"
     * for saveTranslateSettings.
     */
    @Override
    public Observable<BaseResponse<NullResult>> confirmPair(String targetAccId, String rtpType) {
        Map<String, String> param = new HashMap<>();
        param.put("targetUserId", targetAccId);
        param.put("status", rtpType);
        return api.saveTranslateSettings(param);
    }

    @Override
    public Observable<BaseResponse<List<CalledTabModel>>> fetchCalledTabs(String code) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("code", code);
        return api.getCalledTabMenuTree(param);
    }

    /**
     * The first argument goes under "targetLanguage" and the text under "text"; no other keys are
     * added.
     */
    @Override
    public Observable<BaseResponse<TranslationModel>> translateText(String sourceLang, String tobeTranslated) {
        Map<String, String> param = new HashMap<>();
        param.put("targetLanguage", sourceLang);
        param.put("text", tobeTranslated);
        return api.translateMessage(param);
    }

    /**
     * Sends channelId as "id" and eventType as "reason" to cancelChannelInvite. deleteSetting
     * builds the same two-key shape for rejectChannelInvite.
     */
    @Override
    public Observable<BaseResponse<NullResult>> updateSetting(String channelId, String eventType) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("id", channelId);
        param.put("reason", eventType);
        return api.cancelChannelInvite(param);
    }

    /**
     * cancelItem and removeItem build the identical one-key map with the channel id under "id".
     * Only the endpoint differs: this one calls closeChannel and removeItem calls
     * cancelMatchQueue.
     */
    @Override
    public Observable<BaseResponse<NullResult>> cancelItem(String channelId) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("id", channelId);
        return api.closeChannel(param);
    }

    @Override
    public Observable<BaseResponse<NullResult>> removeItem(String channelId) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("id", channelId);
        return api.cancelMatchQueue(param);
    }

    /**
     * Flattens the RegisterModel through eight getters into the userLogin body. The account and
     * password values go under "userName" and "passWord". If registerModel is null, the first
     * getter call throws before any request is built.
     */
    @Override
    public Observable<BaseResponse<LoginModel>> registerUser(RegisterModel registerModel) {
        Map<String, Object> param = new HashMap<>();
        param.put("loginWay", registerModel.getLoginWayRegister());
        param.put("thirdToken", registerModel.getThirdTokenRegister());
        param.put("face", registerModel.getFaceRegister());
        param.put("nickName", registerModel.getNickNameRegister());
        param.put("resetStatus", registerModel.getResetStatusRegister());
        param.put("name", registerModel.getNameRegister());
        param.put("userName", registerModel.getAccountRegister());
        param.put("passWord", registerModel.getPwdRegister());
        return api.userLogin(param);
    }

    @Override
    public Observable<BaseResponse<UserBalanceModel>> fetchUserBalance() {
        return api.getUserBalance();
    }

    /**
     * Sends toUserId as "providerUserId" and type as "eventCode".
     */
    @Override
    public Observable<BaseResponse<NullResult>> blockUser(String toUserId, String type) {
        Map<String, Object> param = new HashMap<>();
        param.put("providerUserId", toUserId);
        param.put("eventCode", type);
        // The keys match sendActionPair, but this goes to createStrategyMessage instead of
        // createSalesCall.
        return api.createStrategyMessage(param);
    }

    @Override
    public Observable<BaseResponse<NullResult>> sendActionPair(String providerUserId, String eventCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("providerUserId", providerUserId);
        param.put("eventCode", eventCode);
        return api.createSalesCall(param);
    }

    /**
     * Sends the token under "id" to acceptSalesCall and returns its ChargeStatusModel result.
     */
    @Override
    public Observable<BaseResponse<ChargeStatusModel>> fetchChargeStatus(String token) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", token);
        return api.acceptSalesCall(param);
    }

    @Override
    public Observable<BaseResponse<LoginModel>> refreshLogin() {
        return api.renewToken();
    }

    /**
     * Takes no arguments and forwards straight to api.logout.
     */
    @Override
    public Observable<BaseResponse<NullResult>> ping() {
        return api.logout();
    }

    /**
     * dataType is fixed at 1 for every call. type is sent as "key", and dataJson is sent as
     * "value" as a plain string, without being parsed here.
     */
    @Override
    public Observable<BaseResponse<NullResult>> sendRequestPair(String type, String dataJson) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("dataType", 1);
        param.put("key", type);
        param.put("value", dataJson);
        return api.saveSettings(param);
    }

    /**
     * The parameter named pageCode is sent as "providerId", and the real "pageCode" is a fixed
     * constant. Unlike fetchProviderUser, the caller cannot choose the page code here.
     */
    @Override
    public Observable<BaseResponse<ProviderUserModel>> fetchProviderUserById(String pageCode) {
        Map<String, String> param = new HashMap<>();
        param.put("providerId", pageCode);
        param.put("pageCode", "P1201000");
        return api.getProviderInfoByCalling(param);
    }

    /**
     * The keyword is sent under "providerId", alongside the caller's pageCode, to
     * getProviderInfoByRecommend.
     */
    @Override
    public Observable<BaseResponse<SearchUserData>> searchUsers(String keyword, String pageCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("providerId", keyword);
        param.put("pageCode", pageCode);
        return api.getProviderInfoByRecommend(param);
    }

    /**
     * Both values come from the caller. idModel becomes "providerId" for getProviderInfoByInvite.
     */
    @Override
    public Observable<BaseResponse<ProviderUserModel>> fetchProviderUser(String idModel, String pageCode) {
        Map<String, String> param = new HashMap<>();
        param.put("providerId", idModel);
        param.put("pageCode", pageCode);
        return api.getProviderInfoByInvite(param);
    }

    @Override
    public Observable<BaseResponse<UserCenterModel>> fetchUserCenter() {
        return api.getUserCenter();
    }

    /**
     * Each of the four identifiers is added only when StringUtils.isNotEmpty accepts it. For
     * example, if only the first getter returns a value, the map has one entry. If all four are
     * empty, an empty map is still submitted. A null keyModel throws on the first getter.
     */
    @Override
    public Observable<BaseResponse<NullResult>> submitKey(KeyModel keyModel) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotEmpty(keyModel.getFirebaseToken())) {
            param.put("firebaseToken", keyModel.getFirebaseToken());
        }
        if (StringUtils.isNotEmpty(keyModel.getAppsFlyerId())) {
            param.put("appsFlyerId", keyModel.getAppsFlyerId());
        }
        if (StringUtils.isNotEmpty(keyModel.getAdid())) {
            param.put("adid", keyModel.getAdid());
        }
        if (StringUtils.isNotEmpty(keyModel.getKochavaId())) {
            param.put("kochavaId", keyModel.getKochavaId());
        }
        return api.submitThirdPartyInfo(param);
    }

    /**
     * Passes the request object whole; how it is encoded is left to ApiService.
     */
    @Override
    public Observable<BaseResponse<NullResult>> requestPermission(RequestPermissionData requestPermissionData) {
        return api.gatherDevicePermissions(requestPermissionData);
    }

    /**
     * Sends the caller's code under "pageCode" to getFaceList.
     */
    @Override
    public Observable<BaseResponse<List<FaceUrlData>>> fetchFaceUrls(String code) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageCode", code);
        return api.getFaceList(param);
    }

    /**
     * Follows the same pattern as fetchProviderUserById, with a different fixed page code and the
     * getProviderVideoInfo endpoint.
     */
    @Override
    public Observable<BaseResponse<ShortHostUserModel>> fetchShortHostUser(String pageCode) {
        Map<String, String> param = new HashMap<>();
        param.put("providerId", pageCode);
        param.put("pageCode", "P1304000");
        return api.getProviderVideoInfo(param);
    }

    /**
     * Sends a one-key map with the channel id under "id" to acceptChannelInvite.
     */
    @Override
    public Observable<BaseResponse<AnswerCallModel>> fetchAnswerCall(String channelId) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("id", channelId);
        return api.acceptChannelInvite(param);
    }

    /**
     * Passes the invite object unchanged and returns the RtcChannelData from inviteToChannel.
     */
    @Override
    public Observable<BaseResponse<RtcChannelData>> requestInviteChannel(RequestInviteData requestInviteData) {
        return api.inviteToChannel(requestInviteData);
    }

    @Override
    public Observable<BaseResponse<RecommendUserModel>> fetchRecommendUser(String providerUserId) {
        Map<String, Object> param = new HashMap<>();
        param.put("providerId", providerUserId);
        return api.getRecommendUserInfo(param);
    }

    /**
     * The body is always {"dictTypes": ["tag_language", "tag_region"]}. A fresh list is built on
     * each call, so callers cannot alter it.
     */
    @Override
    public Observable<BaseResponse<FilterModel>> fetchFilter() {
        Map<String, Object> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add("tag_language");
        list.add("tag_region");
        map.put("dictTypes", list);
        return api.queryTagFilter(map);
    }

    /**
     * Only action 1 unfollows. Any other value, such as 0, 2 or -1, follows. Both branches send
     * the same map with "toUserId".
     */
    @Override
    public Observable<BaseResponse<NullResult>> setCount(String toUserId, int action) {
        Map<String, Object> param = new HashMap<>();
        param.put("toUserId", toUserId);
        if (action == 1) {
            return api.unfollowUser(param);
        } else {
            return api.followUser(param);
        }
    }

    @Override
    public Observable<BaseResponse<ChatUserModel>> fetchChatUser(String toUserId) {
        Map<String, Object> param = new HashMap<>();
        param.put("toUserId", toUserId);
        param.put("pageCode", "P1504000");
        return api.getChatUserInfo(param);
    }

    /**
     * The caller's list is placed under "toUserIdList" as it is; an empty list is still sent.
     */
    @Override
    public Observable<BaseResponse<List<RelationModel>>> fetchRelations(List<String> list) {
        Map<String, Object> param = new HashMap<>();
        param.put("toUserIdList", list);
        return api.getRelationStates(param);
    }

    /**
     * The caller's map is forwarded unchanged, so the caller supplies the paging keys.
     */
    @Override
    public Observable<BaseResponse<PageListModel<HotModel>>> fetchHotPage(Map<String, Object> params) {
        return api.getPopularPage(params);
    }

    /**
     * Only unblock 1 calls unblacklistUser; every other value blacklists. The flag comes first
     * here, while setCount takes the id first, so callers must not mix up the argument order.
     */
    @Override
    public Observable<BaseResponse<NullResult>> updateStatus(int unblock, String toUserId) {
        Map<String, String> param = new ArrayMap<>();
        param.put("toUserId", toUserId);
        if (unblock == 1) {
            return api.unblacklistUser(param);
        } else {
            return api.blacklistUser(param);
        }
    }

    /**
     * Sends appState as "appProcess" and rtmState under the same key name to keepAlive.
     */
    @Override
    public Observable<BaseResponse<NullResult>> unblockUser(String appState, String rtmState) {
        Map<String, Object> param = new HashMap<>();
        param.put("appProcess", appState);
        param.put("rtmState", rtmState);
        return api.keepAlive(param);
    }

    /**
     * Calls joinMatchQueue with the given type under "type", so each call is a join request.
     * removeItem is the one that calls cancelMatchQueue.
     */
    @Override
    public Observable<BaseResponse<MatchStateModel>> fetchMatchState(String type) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("type", type);
        return api.joinMatchQueue(param);
    }

    /**
     * Forwards the caller's map unchanged to giveItem.
     */
    @Override
    public Observable<BaseResponse<NullResult>> submitPayload(Map<String, Object> params) {
        return api.giveItem(params);
    }

    /**
     * Forwards the map to sendMessage. The response payload is typed as Object, so callers must
     * interpret the data themselves.
     */
    @Override
    public Observable<BaseResponse<Object>> postPayload(Map<String, Object> params) {
        return api.sendMessage(params);
    }

    @Override
    public Observable<BaseResponse<MatchQueueModel>> fetchMatchQueueStatus() {
        return api.getMatchQueueInfo();
    }

    /**
     * Sends an empty map to getMatchOrderInfo.
     */
    @Override
    public Observable<BaseResponse<MatchInfoModel>> fetchMatchInfo() {
        Map<String, Object> param = new ArrayMap<>();
        return api.getMatchOrderInfo(param);
    }

    /**
     * The caller builds the whole init map; nothing is added or checked here.
     */
    @Override
    public Observable<BaseResponse<InitModel>> fetchInit(Map<String, String> param) {
        return api.initApp(param);
    }

    /**
     * Sends an empty String-valued query map to matchSearch.
     */
    @Override
    public Observable<BaseResponse<MatchSearchData>> fetchMatchSearch() {
        Map<String, String> mapQuery = new HashMap<>();
        return api.matchSearch(mapQuery);
    }

    /**
     * Sends the chat user id as "targetUserId" to getImSettings.
     */
    @Override
    public Observable<BaseResponse<ChatSetModel>> fetchChatSettings(String chatUserId) {
        Map<String, String> param = new HashMap<>();
        param.put("targetUserId", chatUserId);
        return api.getImSettings(param);
    }

    @Override
    public Observable<BaseResponse<ProviderModel>> fetchProvider(Map<String, String> param) {
        return api.getProviderIndex(param);
    }

    @Override
    public Observable<BaseResponse<ProviderChatModel>> fetchProviderChat(Map<String, String> param) {
        return api.getProviderChatInfo(param);
    }

    /**
     * Builds the dictionary type by concatenation: callType "video" gives "call_text_video". A
     * null callType gives "call_text_null", because Java string concatenation turns null into
     * "null".
     */
    @Override
    public Observable<BaseResponse<CopyWritingModel>> fetchCopyWriting(String callType) {
        Map<String, String> param = new HashMap<>();
        param.put("dictType", "call_text_" + callType);
        return api.queryCopyWritingByType(param);
    }

    @Override
    public Observable<BaseResponse<UserBalanceData>> fetchUserBalanceData() {
        return api.getUserBalanceExtInfo();
    }

    /**
     * The id list is sent under "providerIdList".
     */
    @Override
    public Observable<BaseResponse<List<ChatOnlineModel>>> fetchOnlineUsers(List<String> accIds) {
        Map<String, Object> param = new HashMap<>();
        param.put("providerIdList", accIds);
        return api.getOnlineProviders(param);
    }

    /**
     * The count is autoboxed to Integer and sent with the type under "dictType".
     */
    @Override
    public Observable<BaseResponse<List<RandomFaceModel>>> fetchRandomFaces(String faceConfigType, int faceConfigCount) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("dictType", faceConfigType);
        param.put("count", faceConfigCount);
        return api.queryRandomFaces(param);
    }

    @Override
    public Observable<BaseResponse<DiscoverMenuModel>> fetchDiscoverMenu(Map<String, String> params) {
        return api.queryDiscoverMenu(params);
    }

    @Override
    public Observable<BaseResponse<List<DictionaryModel>>> fetchDictionaries(Map<String, String> params) {
        return api.queryDictionaryByType(params);
    }

    @Override
    public Observable<BaseResponse<MatchQueueModel>> fetchMatchQueue() {
        return api.getMatchQueueIndex();
    }

    @Override
    public Observable<BaseResponse<MatchModel>> fetchMatch() {
        return api.getMatchCardPage();
    }

    /**
     * Paging values sit at the top level, and the fixed page code is nested under the literal key
     * "parmas". For example, pageNum 1 and pageSize 20 give {pageNum: 1, pageSize: 20, parmas:
     * {pageCode: "P1306000"}}. Changing that key's spelling changes the request sent.
     */
    @Override
    public Observable<BaseResponse<PageListModel<FollowersModel>>> fetchFollowersPage(int pageNum, int pageSize) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        Map<String, Object> paramsInfo = new ArrayMap<>();
        paramsInfo.put("pageCode", "P1306000");
        param.put("parmas", paramsInfo);
        return api.getFansPage(param);
    }

    /**
     * Builds the same nested shape as fetchFollowersPage, with a different fixed page code and the
     * getFollowingPage endpoint.
     */
    @Override
    public Observable<BaseResponse<PageListModel<FollowingModel>>> fetchFollowingPage(int pageNum, int pageSize) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        Map<String, Object> paramsInfo = new ArrayMap<>();
        paramsInfo.put("pageCode", "P1305000");
        param.put("parmas", paramsInfo);
        return api.getFollowingPage(param);
    }

    /**
     * "type" is left out of the nested map when it is empty, but pageCode is always included, even
     * when the caller passes null. The nested map goes under "parmas", as in the follower pages.
     */
    @Override
    public Observable<BaseResponse<PageListModel<VideoRecordModel>>> fetchVideoRecordPage(String type, int pageNum, int pageSize, String pageCode) {
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> paramsInfo = new ArrayMap<>();
        if (StringUtils.isNotEmpty(type)) {
            paramsInfo.put("type", type);
        }
        paramsInfo.put("pageCode", pageCode);
        param.put("parmas", paramsInfo);
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        return api.getVideoRecordPage(param);
    }

    /**
     * The like, gift, discover, short-video and new-host page methods below all forward the
     * caller's map unchanged, so the caller sets any paging keys.
     */
    @Override
    public Observable<BaseResponse<PageListModel<LikeModel>>> fetchLikePage(Map<String, Object> params) {
        return api.getLikePage(params);
    }

    @Override
    public Observable<BaseResponse<PageListModel<GiftModel>>> fetchGiftPage(Map<String, Object> params) {
        return api.getGiftPage(params);
    }

    @Override
    public Observable<BaseResponse<PageListModel<DiscoverModel>>> fetchDiscoverPage(Map<String, Object> params) {
        return api.getDiscoverPage(params);
    }

    @Override
    public Observable<BaseResponse<AppUpgradeModel>> fetchAppUpgrade() {
        return api.getAppUpgradeInfo();
    }

    @Override
    public Observable<BaseResponse<PageListModel<ShortVideoModel>>> fetchShortVideoPage(Map<String, Object> params) {
        return api.getShortVideoPage(params);
    }

    @Override
    public Observable<BaseResponse<PageListModel<NewHostModel>>> fetchNewHostPage(Map<String, Object> params) {
        return api.getNewHostPage(params);
    }

    /**
     * Sends the code under "code" to queryUserFuncMenu.
     */
    @Override
    public Observable<BaseResponse<UserFuncModel>> fetchUserFunc(String code) {
        Map<String, String> param = new HashMap<>();
        param.put("code", code);
        return api.queryUserFuncMenu(param);
    }

    @Override
    public Observable<BaseResponse<List<SkuServerInfo>>> fetchSkus() {
        return api.getAllSkus();
    }

    /**
     * The callToken is sent as "id", type as "refuseType", and reason under the "type" key. The
     * "type" key therefore carries the reason argument, not the type argument.
     */
    @Override
    public Observable<BaseResponse<NullResult>> reportIssue(String callToken, String type, String reason) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", callToken);
        param.put("refuseType", type);
        param.put("type", reason);
        return api.refuseSalesCall(param);
    }

    /**
     * Builds the same shape as updateSetting: the type argument goes under "id" and action under
     * "reason", sent to rejectChannelInvite.
     */
    @Override
    public Observable<BaseResponse<NullResult>> deleteSetting(String type, String action) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("id", type);
        param.put("reason", action);
        return api.rejectChannelInvite(param);
    }
}
